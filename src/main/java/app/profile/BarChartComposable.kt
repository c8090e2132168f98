package app.profile

import androidx.compose.runtime.Composable

import com.github.mikephil.charting.charts.BarChart
import androidx.compose.runtime.Composer

class BarChartComposable(
  private val chartId: Int,
  private val configure: (BarChart) -> Unit,
) {
    @Composable
    operator fun invoke() {
      BarChartView(chartId, configure)
    }
  }
