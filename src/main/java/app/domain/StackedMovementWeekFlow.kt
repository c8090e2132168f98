/*
 * Wraps a flow of per-day activity maps and re-emits each map with its days in ascending date
 * order, keeping each day's inner sorted map unchanged.
 */
package app.domain

import com.melmevio.shared.firebase.data.ActivitySubType
import java.time.LocalDate
import java.util.SortedMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class StackedMovementWeekFlow(
    private val upstream: Flow<Map<LocalDate, SortedMap<ActivitySubType, Pair<Int, String>>>>
) : Flow<Map<LocalDate, SortedMap<ActivitySubType, Pair<Int, String>>>> {
    override suspend fun collect(
        collector: FlowCollector<Map<LocalDate, SortedMap<ActivitySubType, Pair<Int, String>>>>
    ) {
        // Upstream is collected anew on every collect of this flow, and each reordered map goes
        // straight to the caller's collector.
        upstream.map { originalMap ->
                // Sort the entries by their date keys
                val sortedEntries = originalMap.entries.sortedWith(DateKeyComparator())
                // Create a new LinkedHashMap (preserves insertion order)
                val linkedHashMap = LinkedHashMap<LocalDate, SortedMap<ActivitySubType, Pair<Int, String>>>(sortedEntries.size)
                // Iteration order follows insertion order, so keys arriving as the 3rd, 1st and
                // 2nd come out as the 1st, 2nd and 3rd, and no keys collide because the source
                // keys are already unique.
                for (entry in sortedEntries) {
                    linkedHashMap[entry.key] = entry.value
                }
                linkedHashMap
            }
            .collect(collector)
    }
}
