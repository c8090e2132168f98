package app.domain

import android.content.res.Resources
import app.charts.ChartCatalog
import app.charts.ChartItem
import app.model.Entry
import app.model.QA
import app.model.UserSettings
import app.text.EntryRepository
import com.melmevio.android.R
import com.melmevio.shared.data.profile.ChartStyle
import com.melmevio.shared.data.profile.QueryMode
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlin.math.floor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ProfileInteractor(
    private val qaDataSource: EntryRepository,
    private val resources: Resources,
) {

    fun loadQAStatInLastWeek(
        lastWeekEntriesFlow: Flow<List<Entry>>,
        qaFlow: Flow<QA>,
        qaId: String,
    ): Flow<Map<LocalDate, Map<String, Int>>> {
        // Throws if any entry has no map for qaId; counts how often each option id was selected.
        return combine(
            lastWeekEntriesFlow.map { entries ->
                entries
                    .map { entry -> entry.qaIds[qaId]!! }
                    .flatMap { selectedMap ->
                        selectedMap.entries.filter { it.value }.map { it.key }
                    }
                    .groupingBy { it }
                    .eachCount()
            },
            qaFlow,
        ) { counts, qa ->
            lastWeekQaStat(counts, qa)
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun loadAllChartByType(
        type: String,
        inAllTimeFlow: Flow<Boolean>,
    ): Flow<List<ChartItem>> {
        var inAllTime = false
        // The flag is stored in onEach so the later map builds charts for the same value that
        // chose the source.
        return inAllTimeFlow
            .onEach { inAllTime = it }
            .flatMapLatest { _ ->
                if (inAllTime) {
                    qaDataSource.getQAListByType(type)
                } else {
                    qaDataSource.getAllQAList()
                }
            }
            .map { data -> data.filter { qa -> !qa.deleted && qa.isVisible } }
            .map { qaList ->
                (if (inAllTime) ChartCatalog.lastWeekCharts else ChartCatalog.baseLastWeekCharts)
                    .plus(
                        qaList.map {
                            ChartItem(
                                title = it.title,
                                statisticsType = ChartStyle.PIE,
                                size = null,
                                queryMode = QueryMode.QA,
                                linkedId = it.id,
                                active = inAllTime,
                            )
                        }
                    )
            }
    }

    fun loadWeeklyGroupedFoodEntries(
        entriesFlow: Flow<List<Entry>>,
        userSettingsFlow: Flow<UserSettings>,
    ): Flow<Map<LocalDate, List<Entry>>> {
        return combine(
            entriesFlow,
            userSettingsFlow.map { it.firstDayOfWeek },
        ) { entryList, firstDayOfWeek ->
            val previousOrSame = TemporalAdjusters.previousOrSame(firstDayOfWeek)
            // Each entry is keyed by the start of its week, so with Monday first a Wednesday maps
            // back to its Monday.
            entryList.groupBy { it.compensatedLocalDate.with(previousOrSame) }
        }
    }

    private fun lastWeekQaStat(
        statMap: Map<String, Int>,
        defaultQA: QA,
    ): Map<LocalDate, Map<String, Int>> {

        return if (statMap.isNotEmpty()) {
            val sum = statMap.values.sum()


            // Ids with no named element are dropped, but each share is still divided by the total
            // of all counts.
            val results = statMap.filterKeys { key ->
                defaultQA.elements.firstOrNull { it.id == key }?.name != null
            }.mapKeys { (key, _) ->
                defaultQA.elements.first { it.id == key }.name
            }
                .mapValues { (_, stat) ->
                    floor(stat.toDouble() / sum * 100).toInt()
                }
                .let { map ->
                    if (map.size > 5) {
                        // keep the four largest shares and merge the rest into "other"
                        val gr4 = map.toList().sortedByDescending { it.second }
                        // Example: shares 30, 25, 20, 10, 8 and 7 keep the top four, which sum to
                        // 85, and "other" gets 15.
                        val sum4 = gr4.subList(0, 4).sumOf { it.second }
                        mapOf(
                            LocalDate.now() to gr4
                                .take(4)
                                .plus(resources.getString(R.string.liquid_other) to 100 - sum4)
                                .toMap()
                        )
                    } else {
                        // rounding leftovers go to the first entry so the shares add up to 100
                        val sum100 = map.entries.sumOf { it.value }
                        // Each share is floored, so three equal counts give 33 each (99 in all),
                        // and the first key gets 34.
                        val adjusted = if (sum100 < 100) {
                            map.toMutableMap().apply {
                                replace(
                                    map.entries.first().key,
                                    map.entries.first().value.plus(100 - sum100)
                                )
                            }
                        } else {
                            map
                        }
                        // All real results sit under a single key, today's date.
                        mapOf(LocalDate.now() to adjusted)
                    }
                }

            results
        } else {
            // With no selections, sample shares are shown under the top four names by position,
            // keyed by LocalDate.MIN.
            val names = defaultQA.elements.sortedBy { it.position }.take(4)
                .map { it.name }
            // These fixed shares add up to exactly 100.
            val qaMax: List<Pair<String, Int>> = listOf(65, 13, 13, 9)
                .mapIndexed { index, percent -> (names.getOrNull(index) ?: "") to percent }
            return mapOf(
                LocalDate.MIN to qaMax.toMap()
            )
        }
    }
}
