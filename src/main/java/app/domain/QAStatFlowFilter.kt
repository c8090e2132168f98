/*
 * Wraps a flow of entry lists and, on every emission, logs the question id and forwards only food
 * entries that hold that id as a key in their qaIds map and fall within the inclusive date range.
 */
package app.domain

import android.util.Range
import app.model.Entry
import com.melmevio.shared.firebase.data.EntryType
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class QAStatFlowFilter(
    private val flow: Flow<List<Entry>>,
    private val qaId: String,
    private val range: Range<LocalDate>
) :
    Flow<List<Entry>> {

    override suspend fun collect(collector: FlowCollector<List<Entry>>) {
        flow.collect(object : FlowCollector<List<Entry>> {
            override suspend fun emit(value: List<Entry>) {
                AppLogger.log("QA: $qaId")
                // An empty filtered list is still emitted.
                collector.emit(value.filter {
                    it.type == EntryType.Food && it.qaIds.containsKey(qaId) && range.contains(
                        it.entryDate
                    )
                })
            }

        })
    }
}
