package app.profile

import androidx.compose.runtime.Composable

import com.github.mikephil.charting.charts.PieChart
import androidx.compose.runtime.Composer

class PieChartComposable(
  private val enabled: Boolean,
  private val configure: (PieChart) -> Unit,
) {
    @Composable
    operator fun invoke() {
      BooleanToggle(enabled, configure)
    }
  }
