/*
 * Narrows each upstream list to the liquid entries whose entry date lies in the given range, and
 * emits one filtered list per upstream list. Each collect wraps the collector in a new mapper.
 */
package app.domain

import android.util.Range
import app.model.Entry
import com.melmevio.shared.firebase.data.EntryType
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiquidsInLastWeekFlow(
    private val upstream: Flow<List<Entry>>,
    private val range: Range<LocalDate>,
) : Flow<List<Entry>> {

    override suspend fun collect(collector: FlowCollector<List<Entry>>) {
            upstream.collect(LiquidsInLastWeekMapper(collector, range))
    }

    private class LiquidsInLastWeekMapper(
        private val collector: FlowCollector<List<Entry>>,
        private val range: Range<LocalDate>,
    ) : FlowCollector<List<Entry>> {

        override suspend fun emit(value: List<Entry>) {
            // Range.contains includes both endpoints, and an empty filtered list is still emitted.
            val liquidsInLastWeek = value.filter { entry ->
                entry.type == EntryType.Liquid && range.contains(entry.entryDate)
            }
            collector.emit(liquidsInLastWeek)
        }
    }
}
