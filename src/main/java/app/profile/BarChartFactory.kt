/*
 * Builds a BarChart for a context, runs the caller's configure callback on it, then highlights the
 * selected index in the first data set.
 */
package app.profile

import android.content.Context

import com.github.mikephil.charting.charts.BarChart

class BarChartFactory(
  private val configure: (BarChart) -> Unit,
  private val selectedIndex: Int
) : Function1<Context, BarChart> {
    override fun invoke(context: Context): BarChart {
      val chart = BarChart(context)
      configure.invoke(chart)
      chart.highlightValue(selectedIndex.toFloat(), 0, true)
      return chart
    }
  }
