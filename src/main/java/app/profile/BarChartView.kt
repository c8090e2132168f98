/*
 * Embeds chart views in Compose at full width and 160 dp high. Each hands configure, plus the
 * index or the touch flag, to a factory that AndroidView calls to create the view.
 */
package app.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart

/**
 * A bar chart view configured by configure, with the bar at selectedIndex highlighted.
 */
@Composable
fun BarChartView(selectedIndex: Int, configure: (BarChart) -> Unit) {
    AndroidView(factory = BarChartFactory(configure, selectedIndex), modifier = Modifier.fillMaxWidth().height(160.dp))
}

/**
 * A pie chart view configured by configure; touches select slices only when enabled.
 */
@Composable
fun BooleanToggle(enabled: Boolean, configure: (PieChart) -> Unit) {
    // The pie chart gets the same size as the bar chart.
    AndroidView(factory = PieChartFactory(configure, enabled), modifier = Modifier.fillMaxWidth().height(160.dp))
}
