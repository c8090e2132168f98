package app.domain

import com.melmevio.shared.firebase.data.ActivitySubType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.util.SortedMap
import java.util.TreeMap

/**
 * Each day in the output holds all five listed sub types in sorted order.
 */
class SortedMovementFlow(
    private val upstream: Flow<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>>
) : Flow<Map<LocalDate, SortedMap<ActivitySubType, Pair<Int, String>>>> {
    override suspend fun collect(collector: FlowCollector<Map<LocalDate, SortedMap<ActivitySubType, Pair<Int, String>>>>) {
        upstream.collect(SortedMovementCollector(collector))
    }

    private class SortedMovementCollector(
        private val downstream: FlowCollector<Map<LocalDate, SortedMap<ActivitySubType, Pair<Int, String>>>>
    ) : FlowCollector<Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>> {
        override suspend fun emit(value: Map<LocalDate, Map<ActivitySubType, Pair<Int, String>>>) {
            // Only the inner maps change; the set of dates stays the same, and an empty input
            // emits an empty map.
            val result = value.mapValues { (_, movement) ->
                val fullDataSet = sequenceOf(
                    ActivitySubType.Cardio,
                    ActivitySubType.Strength,
                    ActivitySubType.Walking,
                    ActivitySubType.Yoga,
                    ActivitySubType.Other
                )
                // Add default entries for every sub type missing on that day
                val filled = movement.plus(
                    fullDataSet.minus(
                        movement.keys
                    ).map(SubTypeToPairMapper)
                )
                // TreeMap sorts by the keys' natural ordering, so ActivitySubType must be
                // Comparable or this throws.
                val sortedMap = TreeMap(filled)
                sortedMap
            }
            downstream.emit(result)
        }
    }
}
