/*
 * Creates a PieChart with the legend, description, rotation and entry labels off, percent values
 * on and a hole radius of 70. It then runs configure after these defaults, so the caller can
 * override them, and highlights the first entry.
 */
package app.profile

import android.content.Context

import com.github.mikephil.charting.charts.PieChart

class PieChartFactory(
  private val configure: (PieChart) -> Unit,
  private val touchEnabled: Boolean
) : Function1<Context, PieChart> {
    override fun invoke(context: Context): PieChart {
      val chart = PieChart(context)
      chart.legend.isEnabled = false
      chart.description.isEnabled = false
      chart.setRotationEnabled(false)
      chart.setUsePercentValues(true)
      chart.setDrawEntryLabels(false)
      chart.setTouchEnabled(touchEnabled)
      chart.setHoleRadius(70f)
      configure.invoke(chart)
      chart.highlightValue(0.0f, 0, true)
      return chart
    }
  }
