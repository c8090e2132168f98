/*
 * Wraps a flow of entry lists so that each emitted list is cut down to activity entries whose
 * entry date lies within the range, both bounds included, before being passed on.
 */
package app.domain

import android.util.Range
import app.model.Entry
import com.melmevio.shared.firebase.data.EntryType
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MovementsFlowFilter(private val flow: Flow<List<Entry>>, private val range: Range<LocalDate>) :
    Flow<List<Entry>> {
    override suspend fun collect(collector: FlowCollector<List<Entry>>) {
        flow.collect(object : FlowCollector<List<Entry>> {
            override suspend fun emit(value: List<Entry>) {
                collector.emit(value.filter {
                    it.type == EntryType.Activity && range.contains(it.entryDate)
                })
            }

        })
    }

}
