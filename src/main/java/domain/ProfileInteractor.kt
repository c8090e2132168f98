/*
 * Turns stored activity entries and user settings into the data behind the profile screen's
 * charts. Most of the nested types are cold Flow wrappers: collect subscribes to an upstream flow
 * with a FlowCollector that reshapes each emission and passes it on, so nothing runs until a
 * collector subscribes. Their types let them chain: settings become a week start day, the day
 * becomes eight weeks of shared entries, and entries become filtered, per-date totals that are
 * padded and ordered. Chart items are also filtered and paired with their data flows, then
 * combined into one list of ChartData. The one piece of mutable state is insightData, written when
 * the weekly entries are loaded.
 */
package domain

import android.content.Context
import app.chart.ChartData
import app.chart.ChartDataFactory
import app.charts.ChartCatalog
import app.charts.ChartItem
import app.charts.DetailedChart
import app.charts.LastWeekChart
import com.melmevio.shared.firebase.data.ActivitySubType
import java.time.DayOfWeek
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import app.model.Entry
import app.model.UserSettings
import app.charts.ChartRepository as EntryRepository
import app.formatting.ChartFormatter as ChartDurationFormatter
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration

/**
 * The catalogue is one object, so the rich and the poor chart states read the same charts.
 */
private val ChartCatalog.Rich: ChartCatalog
    get() = this

private val ChartCatalog.Poor: ChartCatalog
    get() = this

/** The entries from the start of the week n weeks back, weeks starting on startDay. */
private fun EntryRepository.loadEntriesInLastNWeeks(userId: String, startDay: DayOfWeek, weeks: Int) =
    observeDayStats(userId, startDay, weeks)

/**
 * Takes a duration in whole seconds and delegates to formatDuration, so callers never build a
 * Duration themselves.
 */
private fun ChartDurationFormatter.format(seconds: Long): String = formatDuration(seconds)

/**
 * Holds the entry source, the Android context that ChartDataFactory needs to build chart data, and
 * the formatter that turns movement seconds into text.
 */
internal class ProfileInteractor(
    private val entryRepository: EntryRepository,
    private val context: Context,
    private val chartFormatter: ChartDurationFormatter,
) {

    // Null until InsightWeekFlatMap first runs; each later start day replaces it with a new shared
    // flow, and the older one is not cancelled here.
    private var insightData: SharedFlow<List<Entry>>? = null

    // Writing through a Ref.BooleanRef lets a lambda that captured the same ref see the new value.
    private fun rememberToggleState(toggleState: Ref.BooleanRef, enabled: Boolean) {
        toggleState.element = enabled
    }

    // Both branches yield the same catalogue instance, because Rich and Poor each return the
    // receiver.
    private fun toggleToState(enabled: Boolean): ChartCatalog =
        if (enabled) ChartCatalog.Rich else ChartCatalog.Poor

    private class EnabledChartFilter(
        private val charts: List<ChartItem>,
        private val enabledTypes: List<String>?,
        private val onlyEnabled: Boolean
    ) {
        /**
         * A null enabledTypes means no filter is applied, but an empty list removes every chart.
         * Charts are kept by label, so two charts sharing a label are kept or dropped together.
         */
        fun invoke(): List<ChartItem> =
            if (onlyEnabled) {
                enabledTypes?.let { types ->
                    charts.filter { chart -> chart.label in types }
                } ?: charts
            } else {
                charts
            }
    }

    private fun loadChartByCategory(
        chart: DetailedChart,
        userId: String,
        scope: CoroutineScope
    ): Flow<Map<LocalDate, Any>> {
        return flowOf()
    }

    private suspend fun mapLastWeekChartItem(
        chart: LastWeekChart,
        userId: String,
        scope: CoroutineScope
    ): Flow<Map<LocalDate, Any>> {
        return flowOf()
    }

    private class EnabledChartFlatMap(
        private val interactor: ProfileInteractor,
        private val userId: String,
        private val scope: CoroutineScope
    ) {
        suspend fun invoke(
            collector: FlowCollector<List<Pair<ChartData, Map<LocalDate, Any>>>>,
            charts: List<ChartItem>
        ) {
            // An empty chart list gets one explicit empty emission instead of going through the
            // combiner.
            val chartFlow: Flow<List<Pair<ChartData, Map<LocalDate, Any>>>> = if (charts.isEmpty()) {
                flowOf(emptyList())
            } else {
                // Because this when is used as an expression with no else branch, it must cover
                // every ChartItem subtype. Adding a subtype means adding a branch here and in
                // ChartCombineTransform.
                val flows = charts.map { chart ->
                    val dataFlow = when (chart) {
                        is LastWeekChart -> interactor.mapLastWeekChartItem(chart, userId, scope)
                        is DetailedChart -> interactor.loadChartByCategory(chart, userId, scope)
                    }
                    ChartDataFlow(dataFlow, chart)
                }
                interactor.CombinedChartFlow(flows.toTypedArray())
            }
            // Suspends until chartFlow completes, forwarding each combined list as it arrives.
            collector.emitAll(chartFlow)
        }
    }

    private class InsightWeekFlatMap(
        private val interactor: ProfileInteractor,
        private val userId: String,
        private val scope: CoroutineScope
    ) {
        /**
         * Loads eight weeks of entries for the given week start day. shareIn with Eagerly starts
         * the upstream in scope at once, and a replay of 1 gives late collectors the latest list
         * without opening a second repository subscription.
         */
        suspend fun invoke(collector: FlowCollector<List<Entry>>, value: DayOfWeek) {
            val entries = interactor.entryRepository.loadEntriesInLastNWeeks(userId, value, 8)
                .shareIn(scope, SharingStarted.Eagerly, 1)
            // Saved before emitting, so insightData already points at the current week's flow
            // while the first emissions are delivered.
            interactor.insightData = entries
            collector.emitAll(entries)
        }
    }

    private class LiquidTypeFlow(
        private val upstream: Flow<List<Entry>>,
        private val liquidType: ActivitySubType
    ) : Flow<List<Entry>> {
        override suspend fun collect(collector: FlowCollector<List<Entry>>) {
            upstream.collect(LiquidTypeFilterEmitter(collector, liquidType))
        }

        private class LiquidTypeFilterEmitter(
            private val collector: FlowCollector<List<Entry>>,
            private val liquidType: ActivitySubType
        ) : FlowCollector<List<Entry>> {
            /**
             * Still emits when nothing matches, sending an empty list, so downstream totals become
             * an empty map rather than being skipped.
             */
            override suspend fun emit(value: List<Entry>) {
                collector.emit(value.filter { e -> e.subType == liquidType })
            }
        }
    }

    private class DayOfWeekFlow(
        private val upstream: Flow<UserSettings>
    ) : Flow<DayOfWeek> {
        override suspend fun collect(collector: FlowCollector<DayOfWeek>) {
            upstream.collect(DayOfWeekEmitter(collector))
        }

        private class DayOfWeekEmitter(
            private val collector: FlowCollector<DayOfWeek>
        ) : FlowCollector<UserSettings> {
            /**
             * Emits on every settings update, even when the start day has not changed; each
             * emission starts a new eight-week load.
             */
            override suspend fun emit(value: UserSettings) {
                collector.emit(value.weekStartDay)
            }
        }
    }

    // An inner class so that ChartCombineTransform can reach the outer context.
    private inner class CombinedChartFlow(
        private val flows: Array<Flow<Pair<ChartItem, Map<LocalDate, Any>>>>
    ) : Flow<List<Pair<ChartData, Map<LocalDate, Any>>>> {
        /**
         * combineTransform waits until every flow has emitted once. After that, any new map from
         * any chart rebuilds the whole list, in the same order as the array.
         */
        override suspend fun collect(collector: FlowCollector<List<Pair<ChartData, Map<LocalDate, Any>>>>) {
            val combined: Flow<List<Pair<ChartData, Map<LocalDate, Any>>>> =
                combineTransform(*flows) { all -> ChartCombineTransform().invoke(this, all) }
            combined.collect(collector)
        }
    }

    private inner class ChartCombineTransform {
        suspend fun invoke(
            collector: FlowCollector<List<Pair<ChartData, Map<LocalDate, Any>>>>,
            all: Array<Pair<ChartItem, Map<LocalDate, Any>>>
        ) {
            // The chart tag that ChartDataFlow added picks the builder: last-week charts go
            // through resolveColor and detailed charts through toSingleBarChartData. The raw map
            // is kept next to the result.
            collector.emit(all.map { (chart, entries) ->
                when (chart) {
                    is LastWeekChart -> ChartDataFactory.resolveColor(chart, context, entries) to entries
                    is DetailedChart -> ChartDataFactory.toSingleBarChartData(chart, context, entries) to entries
                }
            })
        }
    }

    private class ChartDataFlow(
        private val upstream: Flow<Map<LocalDate, Any>>,
        private val chart: ChartItem
    ) : Flow<Pair<ChartItem, Map<LocalDate, Any>>> {
        /**
         * Tags each map with its chart, so the combiner knows which chart produced which data.
         */
        override suspend fun collect(collector: FlowCollector<Pair<ChartItem, Map<LocalDate, Any>>>) {
            upstream.collect(ChartMapEmitter(collector, chart))
        }

        private class ChartMapEmitter(
            private val collector: FlowCollector<Pair<ChartItem, Map<LocalDate, Any>>>,
            private val chart: ChartItem
        ) : FlowCollector<Map<LocalDate, Any>> {
            override suspend fun emit(value: Map<LocalDate, Any>) {
                collector.emit(chart to value)
            }
        }
    }

    private class MeasurementSystemFlow(
        private val delegate: Flow<UserSettings>
    ) : Flow<UserMeasurementSystem> {
        override suspend fun collect(collector: FlowCollector<UserMeasurementSystem>) {
            // Emits the computed system once for each settings emission.
            delegate.collect { value ->
                collector.emit(value.measurementSystem.calculateMetricsSystem())
            }
        }
    }

    private class LiquidDailyTotalsFlow(
        private val delegate: Flow<List<Entry>>
    ) : Flow<Map<LocalDate, Double>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Double>>) {
            delegate.collect(LiquidDailyTotalsCollector(collector))
        }

        private class LiquidDailyTotalsCollector(
            private val collector: FlowCollector<Map<LocalDate, Double>>
        ) : FlowCollector<List<Entry>> {
            /**
             * Sums quantity per entryDate and counts a null quantity as zero. For example, entries
             * of 0.25 and null on the same day give 0.25. Days with no entries are absent and are
             * filled in later by the padding step.
             */
            override suspend fun emit(value: List<Entry>) {
                val newValue = value.groupBy { it.entryDate }.mapValues { (_, entries) ->
                    entries.fold(0.0) { acc, entry -> acc + (entry.quantity ?: 0.0) }
                }
                collector.emit(newValue)
            }
        }
    }

    private class LiquidPaddedWeekFlow(
        private val delegate: Flow<Map<LocalDate, Double>>
    ) : Flow<Map<LocalDate, Double>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Double>>) {
            delegate.collect(LiquidPaddedWeekCollector(collector))
        }

        private class LiquidPaddedWeekCollector(
            private val collector: FlowCollector<Map<LocalDate, Double>>
        ) : FlowCollector<Map<LocalDate, Double>> {
            /**
             * For example, if today and two days ago hold totals, the size is 2, so the six other
             * days of the eight-day window get 0.0. A map with seven or more keys passes through
             * unchanged, even if a day in the window is missing. The padded days follow the
             * existing keys, so the result is not fully in date order.
             */
            override suspend fun emit(value: Map<LocalDate, Double>) {
                // Fills the missing days of the last eight with zero totals
                value.takeIf {
                    it.size < 7
                }?.let {
                    // The also block returns today and then steps back one day, giving today down
                    // to seven days ago.
                    var current = LocalDate.now()
                    List(8) {
                        current.also {
                            current = current.minusDays(1)
                        }
                    }.sortedBy { it }.toMutableList().apply {
                        // Days that already have totals are removed here, so value + it never
                        // overwrites a real total with zero.
                        removeAll { it in value.keys }
                    }.map {
                        it to 0.0
                    }.also {
                        collector.emit(value + it)
                    }
                } ?: collector.emit(value)
            }
        }
    }

    private class MovementDurationFlow(
        private val delegate: Flow<List<Entry>>,
        private val profileInteractor: ProfileInteractor,
    ) : Flow<Map<LocalDate, Pair<Int, String>>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>) {
            delegate.collect(MovementDurationCollector(collector, profileInteractor))
        }

        private class MovementDurationCollector(
            private val collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>,
            private val profileInteractor: ProfileInteractor,
        ) : FlowCollector<List<Entry>> {
            /**
             * Seconds are summed per date, and a null duration counts as zero. Minutes are
             * truncated, so 150 seconds gives 2 minutes, while the text comes from the formatter
             * applied to the full 150.
             */
            override suspend fun emit(value: List<Entry>) {
                collector.emit(
                    value.groupBy { it.entryDate }.mapValues { (_, list) ->
                        list.fold(0L) { acc, entry -> acc + (entry.duration?.seconds ?: 0L) }
                    }.mapValues { (_, seconds) ->
                        val totalMinutes = Duration.ofSeconds(seconds).toMinutes().toInt()
                        val text = profileInteractor.chartFormatter.format(seconds)

                        totalMinutes to text
                    }
                )
            }
        }
    }

    private class MovementCountFlow(
        private val delegate: Flow<Map<LocalDate, Pair<Int, String>>>,
    ) : Flow<Map<LocalDate, Pair<Int, String>>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>) {
            delegate.collect(MovementCountCollector(collector))
        }

        private class MovementCountCollector(
            private val collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>,
        ) : FlowCollector<Map<LocalDate, Pair<Int, String>>> {
            /**
             * Works like the liquid padding, but each missing day gets 0 minutes and the literal
             * text "0" instead of formatter output.
             */
            override suspend fun emit(value: Map<LocalDate, Pair<Int, String>>) {
                // Fills the missing days of the last eight with zero durations
                value.takeIf {
                    it.size < 7
                }?.let {
                    var current = LocalDate.now()
                    List(8) {
                        current.also {
                            current = current.minusDays(1)
                        }
                    }.sortedBy { it }.toMutableList().apply {
                        removeAll { it in value.keys }
                    }.map {
                        it to (0 to "0")
                    }.also {
                        collector.emit(value + it)
                    }
                } ?: collector.emit(value)
            }
        }
    }

    private class MovementLabelFlow(
        private val delegate: Flow<Map<LocalDate, Pair<Int, String>>>,
    ) : Flow<Map<LocalDate, Pair<Int, String>>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>) {
            delegate.collect(MovementLabelCollector(collector))
        }

        private class MovementLabelCollector(
            private val collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>,
        ) : FlowCollector<Map<LocalDate, Pair<Int, String>>> {
            /**
             * Sorts the entries by date and rebuilds the map with associate, which keeps insertion
             * order, so the padded days end up in chronological order.
             */
            override suspend fun emit(value: Map<LocalDate, Pair<Int, String>>) {
                collector.emit(
                    value.entries.sortedWith(ChartEntryDateOrder())
                        .associate { it.toPair() }
                )
            }
        }
    }

    private class MovementTypeFlow(
        private val delegate: Flow<List<Entry>>,
        private val subType: ActivitySubType
    ) : Flow<List<Entry>> {
        override suspend fun collect(collector: FlowCollector<List<Entry>>) {
            delegate.collect(MovementTypeCollector(collector, subType))
        }

        private class MovementTypeCollector(
            private val collector: FlowCollector<List<Entry>>,
            private val subType: ActivitySubType
        ) : FlowCollector<List<Entry>> {
            /**
             * Keeps only entries of the requested sub type and emits the list even when it is
             * empty.
             */
            override suspend fun emit(value: List<Entry>) {
                collector.emit(
                    value.filter {
                        it.subType == subType
                    }
                )
            }
        }
    }

    // Orders map entries by ascending date. Keys within one map are unique, so this never returns
    // zero for two different entries.
    private class ChartEntryDateOrder : Comparator<Map.Entry<LocalDate, *>> {
        override fun compare(
            thisEntry: Map.Entry<LocalDate, *>,
            thatEntry: Map.Entry<LocalDate, *>
        ) = (thisEntry.key compareTo thatEntry.key)
    }

    // Uses the same ascending-date rule as ChartEntryDateOrder.
    private class ChartEntryDateComparator : Comparator<Map.Entry<LocalDate, *>> {
        override fun compare(
            thisEntry: Map.Entry<LocalDate, *>,
            thatEntry: Map.Entry<LocalDate, *>
        ) = (thisEntry.key compareTo thatEntry.key)
    }
}
