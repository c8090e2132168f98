/*
 * Handles a tapped bar by storing its list index and filling two Compose states: a value text
 * formatted by the chart metric, and a date text from the entry's data. The data is read as a Pair
 * of a LocalDate and either a number or a Duration. Other data leaves the value text unchanged.
 */
package app.profile

import androidx.compose.runtime.MutableState

import chartquery.ChartQuery
import chartquery.MetricChartQuery

import com.github.mikephil.charting.data.BarEntry

import java.time.Duration
import java.time.LocalDate

class EntrySelectionHandler(
  private val entries: List<BarEntry>,
  private val chartType: ChartQuery,
  private val selectedIndex: MutableState<Int>,
  private val displayText: MutableState<String>,
  private val durationFormatter: ((Duration) -> String)?,
  private val dateFormatter: (LocalDate) -> String,
  private val summaryText: MutableState<String>
  ) : Function1<BarEntry, Unit> {
    override fun invoke(selectedEntry: BarEntry) {
      // indexOf gives -1 if the entry is not in the list.
      selectedIndex.value = entries.indexOf(selectedEntry)
      // The metric of the chart decides how the selected value is shown
      when ((chartType as MetricChartQuery).metric.ordinal) {
        0 -> {
          val pair = selectedEntry.data as? Pair<*, *>
          if (pair != null) {
            // Ordinal 0 truncates to a whole percent, so 72.9 becomes "72%".
            displayText.value = "" + (pair.second as Number).toInt() + "%"
          }
        }
        1 -> {
          val pair = selectedEntry.data as? Pair<*, *>
          if (pair != null) {
            displayText.value = (pair.second as Number).toInt().toString()
          }
        }
        2 -> {
          val pair = selectedEntry.data as? Pair<LocalDate, Duration>
          if (pair != null) {
            // With no duration formatter the previous text is kept.
            durationFormatter?.invoke(pair.second)?.let { displayText.value = it }
          }
        }
        3 -> {
          val pair = selectedEntry.data as? Pair<LocalDate, Duration>
          if (pair != null) {
            durationFormatter?.invoke(pair.second)?.let { displayText.value = it }
          }
        }
      }

      // Data that is not a Pair clears the date text to an empty string.
      summaryText.value = (selectedEntry.data as? Pair<LocalDate, *>)
        ?.let { dateFormatter(it.first) } ?: ""
    }
  }
