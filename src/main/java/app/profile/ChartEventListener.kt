/*
 * Adapts the chart selection listener to a callback that receives only pie entries with their
 * highlight. Entries of any other type, and clearing the selection, are ignored.
 */
package app.profile

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class ChartEventListener(
  private val callback: (PieEntry, Highlight?) -> Unit
) : OnChartValueSelectedListener {
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
      val pieEntry: PieEntry? = if (entry is PieEntry) entry else null
      if (pieEntry != null) {
        callback.invoke(pieEntry, highlight)
      }
    }

    override fun onNothingSelected() {
    }
  }
