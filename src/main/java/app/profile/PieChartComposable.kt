/*
 * Adapts BooleanToggle into a function taking a Composer, passing the stored enabled flag and pie
 * configure callback with the lowest changed bit set.
 */
package app.profile

import androidx.compose.runtime.Composer

import com.github.mikephil.charting.charts.PieChart

class PieChartComposable(
  private val enabled: Boolean,
  private val configure: (PieChart) -> Unit,
  private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
      BooleanToggle(enabled, configure, composer, changed or 1)
    }
  }
