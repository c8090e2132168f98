/*
 * Reduces each upstream list of entries to a per-day, per-subtype summary of total time, given as
 * whole minutes plus a formatted label. Collecting this flow wraps the downstream collector, so a
 * new map is built and emitted for every upstream list.
 */
package app.domain

import com.melmevio.shared.firebase.data.ActivitySubType
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.Entry

class StackedMovementFlow(
    private val upstream: Flow<List<Entry>>,
    private val profileInteractor: ProfileInteractor
) : Flow<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>> {

    override suspend fun collect(collector: FlowCollector<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>>) {
        upstream.collect(StackedMovementCollector(collector, profileInteractor))
    }

    private class StackedMovementCollector(
        private val downstream: FlowCollector<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>>,
        private val profileInteractor: ProfileInteractor
    ) : FlowCollector<List<Entry>> {
        override suspend fun emit(value: List<Entry>) {
            val grouped = value.groupBy { it.entryDate }
            val out = grouped.mapValues { (_, entries) ->
                val byType = entries.groupBy { it.subType!! }
                byType.mapValues { (_, typeEntries) ->
                    val totalSecs = typeEntries.sumOf { it.duration?.seconds ?: 0L }
                    // The minutes are truncated, so 119 s becomes 1.
                    val minutes = Duration.ofSeconds(totalSecs).toMinutes().toInt()
                    // The label is built from the exact seconds, not from the truncated minutes.
                    val label = profileInteractor.chartFormatter.formatDuration(totalSecs)
                    minutes to label
                }
            }
            downstream.emit(out)
        }
    }
}
