package app.domain

import com.melmevio.shared.firebase.data.ActivitySubType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate

class WeeklyMovementFlow(
    private val upstream: Flow<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>>
) : Flow<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>> {
    override suspend fun collect(collector: FlowCollector<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>>) {
        upstream.collect(WeeklyMovementCollector(collector))
    }

    private class WeeklyMovementCollector(
        private val downstream: FlowCollector<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>>
    ) : FlowCollector<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>> {
        /**
         * Maps with 7 or more dates pass through unchanged, even if they are not recent.
         */
        override suspend fun emit(value: Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>) {
            // Pad missing recent days with empty movement data
            val filled = if (value.size >= 7) {
                value
            } else {
                val now = LocalDate.now()
                // Today and the 7 days before it, oldest first.
                val expected = buildList {
                    repeat(8) { index ->
                        add(0, now.minusDays(index.toLong()))
                    }
                }
                // Only absent dates get an empty map, so existing days keep their data. Example: 3
                // of these dates present gives 8 entries.
                value + expected.minus(value.keys).map { it to emptyMap() }
            }
            downstream.emit(filled)
        }
    }
}
