/*
 * Adapts BarChartView into a function taking a Composer, passing the stored chart id and configure
 * callback with the lowest changed bit set.
 */
package app.profile

import androidx.compose.runtime.Composer

import com.github.mikephil.charting.charts.BarChart

class BarChartComposable(
  private val chartId: Int,
  private val configure: (BarChart) -> Unit,
  private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
      BarChartView(chartId, configure, composer, changed or 1)
    }
  }
