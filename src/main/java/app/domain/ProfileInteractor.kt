/*
 * Builds Kotlin flows of per-day statistics for profile charts from entries, question definitions
 * and chart settings, plus text formatters for dates and fasting durations. Most entry loaders
 * start from observeWeekEntries, narrow it to a date window fixed when the loader is called, group
 * by day and reduce each day to a value map. loadAllChartByType turns saved settings into chart
 * objects; loadAllEnabledChartByType filters them, routes each through mapLastWeekChartItem or
 * loadChartByCategory and keeps only the first emission of each. The only shared state is
 * cachedWeekEntries and the variables captured by the two chart-list flows.
 */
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
import android.util.Range
import app.chart.ChartData
import app.chart.toChartData
import app.charts.ChartRepository
import app.charts.DetailedChart
import app.charts.LastWeekChart
import app.data.user.UserRepository
import app.formatting.ChartFormatter
import app.formatting.ExperimentFormatter
import app.formatting.MeasurementFormatter
import logging.AppLogger
import com.melmevio.shared.data.profile.ChartMetric
import com.melmevio.shared.data.profile.ChartQueryMode
import com.melmevio.shared.data.profile.ChartQueryType
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.emitAll
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * Apart from cachedWeekEntries it keeps no state between calls; the loaders build flow chains
 * whose mapping steps run only while the returned flow is collected.
 */
class ProfileInteractor(
    internal val profileDataSource: ChartRepository,
    private val userDataSource: UserRepository,
    private val qaDataSource: EntryRepository,
    private val measurementFormatter: MeasurementFormatter,
    internal val chartFormatter: ChartFormatter,
    private val textFormatter: ExperimentFormatter,
    private val resources: Resources
) {

    /**
     * Counts, over all entries of lastWeekEntriesFlow, how often each answer key of the question
     * qaId was selected (value true), then turns those counts into percentage shares through
     * lastWeekQaStat whenever the entries or the question change. Every entry must hold qaId in
     * its qaIds, otherwise the !! throws and the flow fails. Example: entries selecting {a}, {a,
     * b} and {b} give counts a=2, b=2.
     */
    fun loadQAStatInLastWeek(
        lastWeekEntriesFlow: Flow<List<Entry>>,
        qaFlow: Flow<QA>,
        qaId: String,
    ): Flow<Map<LocalDate, Map<String, Int>>> {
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

    /**
     * Builds the pickable chart list: the fixed catalog charts followed by one pie chart per
     * visible, non-deleted question. When inAllTimeFlow emits true, the questions come from
     * getQAListByType(type), the full lastWeekCharts catalog is used and each question item is
     * active; on false it lists getAllQAList with baseLastWeekCharts and inactive items.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun loadAllChartByType(
        type: String,
        inAllTimeFlow: Flow<Boolean>,
    ): Flow<List<ChartItem>> {
        // Shared by the later steps of this returned flow: onEach writes it before flatMapLatest
        // and the final map read it, so flatMapLatest ignores its own argument and relies on this
        // write having happened first.
        var inAllTime = false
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

    /**
     * Groups entries by the first day of their week, taken from the user's settings, and regroups
     * whenever either the entries or that setting change. No type filter is applied; every entry
     * given is grouped.
     */
    fun loadWeeklyGroupedFoodEntries(
        entriesFlow: Flow<List<Entry>>,
        userSettingsFlow: Flow<UserSettings>,
    ): Flow<Map<LocalDate, List<Entry>>> {
        return combine(
            entriesFlow,
            userSettingsFlow.map { it.firstDayOfWeek },
        ) { entryList, firstDayOfWeek ->
            val previousOrSame = TemporalAdjusters.previousOrSame(firstDayOfWeek)
            // previousOrSame moves each compensatedLocalDate back to the nearest first day of the
            // week and leaves it as is when it already is one: with Monday as first day, a
            // Thursday entry lands on the Monday before it and a Monday entry on itself.
            entryList.groupBy { it.compensatedLocalDate.with(previousOrSame) }
        }
    }

    /**
     * Converts raw answer counts into whole-number percentage shares keyed by answer name under
     * one date. Each share is floor(count / sum * 100), where sum also includes counts of keys
     * that match no named element, so those dropped keys still shrink the remaining shares.
     */
    private fun lastWeekQaStat(
        statMap: Map<String, Int>,
        defaultQA: QA,
    ): Map<LocalDate, Map<String, Int>> {

        return if (statMap.isNotEmpty()) {
            val sum = statMap.values.sum()


            // Only keys matching an element id with a non-null name survive, renamed to that name;
            // two elements with the same name collapse into one key, the later share winning.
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
                        // Example: shares 30, 20, 15, 10, 10, 10 sort so the first four sum to 75,
                        // and the merged entry gets 100 - 75 = 25; the four kept shares stay
                        // unchanged and the result totals 100.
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
                        // Flooring can leave the sum short: counts 1, 1, 1 give 33 each, total 99,
                        // so the first entry in map order becomes 34. With counts a=1 plus one
                        // unnamed key at 1, a gets 50 and is raised to 100. A sum of exactly 100
                        // is kept.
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
                        // Real statistics are keyed by today's date as read when the counts
                        // arrive.
                        mapOf(LocalDate.now() to adjusted)
                    }
                }

            results
        } else {
            // With no counts at all, a fixed split of 65, 13, 13 and 9 (totalling 100) is attached
            // to the names of the first four elements by position, positions without an element
            // get an empty name, and the map is keyed by LocalDate.MIN instead of today.
            val names = defaultQA.elements.sortedBy { it.position }.take(4)
                .map { it.name }
            val qaMax: List<Pair<String, Int>> = listOf(65, 13, 13, 9)
                .mapIndexed { index, percent -> (names.getOrNull(index) ?: "") to percent }
            return mapOf(
                LocalDate.MIN to qaMax.toMap()
            )
        }
    }

    /**
     * When non-null, observeWeekEntries returns this flow instead of building a new profile-driven
     * query.
     */
    private var cachedWeekEntries: Flow<List<Entry>>? = null


    fun formatDate(date: LocalDate): String {
        return textFormatter.longDateFormatter.value.format(date)
    }

    /**
     * Describes a seven-day span including both ends: a start on a Monday gives Monday through the
     * following Sunday, both formatted with the short date formatter into the last_meal_date
     * string.
     */
    fun formatLastMealRange(date: LocalDate): String {
        val startDate = date
        val endDate = date.plusDays(6)

        return textFormatter.context.getString(
            R.string.last_meal_date,
            textFormatter.shortDateFormatter.value.format(startDate),
            textFormatter.shortDateFormatter.value.format(endDate)
        )
    }


    /**
     * Splits the duration into whole days, remaining hours and remaining minutes, dropping
     * seconds, and picks the string whose leading unit is the largest non-zero one. Example: 26 h
     * 30 min gives days 1, hours 2, minutes 30 and the days string; 90 min gives hours 1, minutes
     * 30; 45 s gives minutes 0. Exactly zero returns a dash.
     */
    fun formatFastingDuration(duration: Duration): String {
        if (duration == Duration.ZERO) return "-"

        val days = duration.toDays()
        val hours = duration.minusDays(days).toHours()
        val minutes = duration.minusDays(days).minusHours(hours).toMinutes()

        return when {
            days > 0 -> textFormatter.context.getString(
                R.string.fasting_days_no_prefix, days, hours, minutes
            )
            hours > 0 -> textFormatter.context.getString(
                R.string.fasting_hours_no_prefix, hours, minutes
            )
            else -> textFormatter.context.getString(
                R.string.fasting_minutes_no_prefix, minutes
            )
        }
    }

    /**
     * Same as formatFastingDuration but without a day unit, so hours can exceed 23: 26 h 30 min
     * gives hours 26, minutes 30 and the hours string.
     */
    fun formatFastingHours(duration: Duration): String {
        if (duration == Duration.ZERO) return "-"

        val hours = duration.toHours()
        val minutes = duration.minusHours(hours).toMinutes()

        return when {
            hours > 0 -> textFormatter.context.getString(
                R.string.fasting_hours_no_prefix, hours, minutes
            )
            else -> textFormatter.context.getString(
                R.string.fasting_minutes_no_prefix, minutes
            )
        }
    }


    /**
     * Builds the chart list for a query type from stored chart definitions and the user's enabled
     * settings. For LASTWEEK, chart kind and style come from each definition's graphType; for
     * DETAILED, each settings entry becomes a metric chart.
     */
    suspend fun loadAllChartByType(type: ChartQueryType, userId: String):
            Flow<List<ChartItem>> {
        return when (type) {

            ChartQueryType.LASTWEEK -> {
                // enabled state of each favourite chart, keyed by chart name
                var enabledFlags: Map<String, Boolean>? = null

                // Settings drive the chain: each settings emission first refreshes enabledFlags,
                // then flatMapLatest restarts the observeCharts query, so the overlay below reads
                // the flags from the newest settings.
                profileDataSource.observeChartSettings(type)
                    .onEach { usermap ->
                        enabledFlags = usermap.entries.associate { (fbchart, enable) ->
                            fbchart.name to enable
                        }
                    }
                    .flatMapLatest {
                        // Definitions with graphType "line" or "bar" become LASTWEEK charts; any
                        // other value becomes a DETAILED-mode chart with BAR style, which
                        // mapLastWeekChartItem answers with an empty flow. Every chart starts
                        // disabled and becomes enabled only when enabledFlags maps its label to
                        // true.
                        profileDataSource.observeCharts(userId)
                    }
                    .map { fbcharts ->
                        fbcharts.map { fbchart ->
                            LastWeekChart(
                                label = fbchart.name,
                                queryMode = when (fbchart.graphType) {
                                    "line" -> ChartQueryMode.LASTWEEK
                                    "bar" -> ChartQueryMode.LASTWEEK
                                    else -> ChartQueryMode.DETAILED
                                },
                                subType = parseSubType(fbchart.subType),
                                enabled = false,
                                chartGraphicsType = when (fbchart.graphType) {
                                    "line" -> ChartStyle.LINE
                                    "bar" -> ChartStyle.BAR
                                    else -> ChartStyle.BAR
                                }
                            )
                        }
                    }
                    .map { items ->
                        items.map { chart ->
                            chart.copy(enabled = enabledFlags?.get(chart.label) ?: chart.enabled)
                        }
                    }
            }

            ChartQueryType.DETAILED -> {
                // Each settings entry becomes a DetailedChart whose metric is the definition name
                // upper-cased; ChartMetric.valueOf throws IllegalArgumentException for a name with
                // no matching constant, which fails the flow.
                return profileDataSource.observeChartSettings(type).mapLatest { usermap ->
                    usermap.map { (fbchart, enable) ->
                        DetailedChart(
                            enabled = enable,
                            metric = ChartMetric.valueOf(fbchart.name.uppercase())
                        )
                    }
                }
            }
        }
    }

    /**
     * Produces, for the charts of a type, the rendered chart data paired with the raw per-day map
     * it was built from. It re-filters whenever the chart list or the saved series names change,
     * then loads data for all remaining charts at once.
     */
    suspend fun loadAllEnabledChartByType(type: ChartQueryType, userId: String,
                                          onlyEnabled:Boolean, externalScope: CoroutineScope):Flow<
            List<Pair<ChartData,  Map<LocalDate, Any>>>> {
        return  combine (
            loadAllChartByType(type, userId),
            profileDataSource.observeSeriesNames(type)) { charts, seriesNames ->
            charts.filter { chart ->
                // Filter by enabled status first
                val isEnabled = when (chart) {
                    is LastWeekChart -> chart.enabled
                    is DetailedChart -> chart.enabled
                    else -> true
                }

                if (!isEnabled && onlyEnabled ) return@filter false


                val chartName = when (chart) {
                    is LastWeekChart -> chart.label
                    is DetailedChart -> chart.label
                    else -> return@filter false
                }
                // A null names list matches every chart; otherwise the label must equal one saved
                // name ignoring case, so "Water" matches "water". Charts that are neither
                // LastWeekChart nor DetailedChart were already dropped above.
                val found = seriesNames == null || seriesNames.any {
                    it.equals(chartName, ignoreCase = true)
                }

                if (!found) {
                    return@filter false
                }

                // Reaching this line, the chart passes only if enabled, so together with the
                // earlier check disabled charts never reach the loaders.
                return@filter isEnabled

            }

        }.flatMapLatest { visibleCharts ->

            flow {
                // Load all chart data concurrently
                val chartDataList: List<Pair<ChartData, Map<LocalDate, Any>>> = coroutineScope {
                    // Each chart loads in its own async child of coroutineScope, so the block
                    // returns only after all finish; awaitAll keeps the chart order and
                    // filterNotNull drops charts that produced nothing.
                    visibleCharts.map { chart ->
                        async {
                            // Any exception, including NoSuchElementException from first() on an
                            // empty flow, turns that chart into null, so a chart whose loader
                            // yields emptyFlow (DETAILED query mode or a missing subtype) is left
                            // out instead of failing the whole list.
                            try {
                                // first() takes one snapshot of each loader's flow; later data
                                // changes reach this output only when the chart list or series
                                // names emit again and flatMapLatest reruns the block.
                                val data = when (chart) {
                                    is LastWeekChart -> mapLastWeekChartItem(
                                        chart, userId = userId,
                                        externalScope = externalScope
                                    ).first()
                                    is DetailedChart -> loadChartByCategory(
                                        chart, userId = userId,
                                        externalScope = externalScope
                                    ).first()
                                    else -> null
                                }
                                // The pair keeps the raw map next to the ChartData built from it;
                                // the else case gives null and is dropped.
                                data?.let { chart.toChartData(resources, it) to it }
                            } catch (e: Exception) {
                                null
                            }
                        }
                    }.awaitAll().filterNotNull()
                }
                // One list is emitted per visible-chart list; a newer list cancels loading of the
                // previous one.
                emit(chartDataList)
            }
        }
    }

    /**
     * Observes the user's day statistics, restarting the observeDayStats query with the profile's
     * first day on each profile emission. While cachedWeekEntries is null, each call builds a
     * separate chain.
     */
    fun observeWeekEntries(userId: String, externalScope:CoroutineScope): Flow<List<Entry>> =
        cachedWeekEntries ?:
        userDataSource.observeProfile()
            .map { profile -> profile.firstDay }
            .flatMapLatest { dayOfWeek -> profileDataSource.observeDayStats(userId, dayOfWeek, 8) }


    /**
     * Sums, per day of the last week, the amounts of one liquid subtype and pairs each total with
     * a display string in the user's measurement system. The window is fixed when the method runs;
     * Range is closed, so it spans eight calendar days, today and the seven before, and does not
     * move while the flow is collected.
     */
    fun loadLiquidTypeBarChartDataInLastWeek(
        userId: String,
        externalScope: CoroutineScope,
        subType: ActivitySubType
    ): Flow<Map<LocalDate, Pair<Int, String>>> {
        val endDate = LocalDate.now()
        val startDate = endDate.minusWeeks(1)
        val range = Range(startDate, endDate)

        // distinctUntilChanged follows the window filter, so emissions that leave the windowed
        // list equal do not rerun the later steps. Each entry contributes the amount of its first
        // UnitMetric, or 0.0 without one; days with no matching entry are absent rather than zero.
        return observeWeekEntries(userId, externalScope)
            .map { list ->
                list.filter { entry -> range.contains(entry.viewDate()) }
            }
            .distinctUntilChanged()
            .map { list ->
                list.filter { entry -> entry.parseActivityTypeFromSummary() == subType }
            }
            .map { liquidsInRange ->
                liquidsInRange.groupBy { entry -> entry.viewDate() }
            }
            .map { entriesByDay ->
                // Calculate total ounces per day
                entriesByDay.mapValues { (_, dayEntries) ->
                    dayEntries.sumOf { entry ->
                        entry.metrics().firstNotNullOfOrNull { metric ->
                            when (metric) {
                                is UnitMetric -> metric.amount
                                else -> null
                            }
                        } ?: 0.0
                    }
                }
            }
            .combine(
                userDataSource.observeProfile().map { it.measurementSystem }.distinctUntilChanged()
            ) { dailyTotalsOunces, measurementSystem ->
                val isMetricSystem = measurementSystem == UserMeasurementSystem.Metric

                // Convert and format data; metric values are in millilitres
                val formattedData = dailyTotalsOunces.mapValues { (_, totalOunces) ->
                    val value = if (isMetricSystem) {
                        (totalOunces * 29.57).roundToInt()
                    } else {
                        (totalOunces).roundToInt()
                    }
                    // The display string is built from the unconverted ounce total while the bar
                    // value uses rounded millilitres or ounces: 16 oz gives 473 in metric (16 ×
                    // 29.57 = 473.12) and 16 otherwise.
                    val formattedString = measurementFormatter.formatValue(totalOunces, isMetricSystem)
                    Pair(value, formattedString)
                }

                // Sort by date
                formattedData.entries
                    .sortedBy { it.key }
                    .associateBy({ it.key }, { it.value })
            }
    }


    /**
     * For one movement subtype, shows per day the single largest metric among the last week's
     * entries, not a sum. Durations count as minutes, counts as counts and unit metrics as their
     * amount; the day key comes from the entry timestamp via chartFormatter, not from viewDate.
     */
    fun loadAggregatedBarChart(userId: String,
                               externalScope:CoroutineScope, subType: ActivitySubType) :
            Flow<Map<LocalDate, Pair<Int, String>>> {
        return  loadLastWeekEntries(userId, externalScope ).map { entries ->
            entries.filter { entry ->
                entry.parseActivityTypeFromSummary() == subType
            }
        }
            .map { entries ->
                entries.map { entry ->
                    val date = chartFormatter.formatFromMilliSecondsToDate(entry.timestamp)

                    // Other metric kinds give null, and the formatted string is built only when a
                    // value exists, so such entries carry null for both.
                    val metricValue: Double? = when (val metric = entry.toMovementMetric()) {
                        is DurationMetric -> metric.toDuration().toMinutes().toDouble()  // minutes
                        is CountMetric -> metric.value.toDouble()                          // count -> count
                        is UnitMetric -> metric.amount.toDouble()
                        else -> null
                    }

                    val formatted = metricValue?.let {
                        measurementFormatter.formatMetric(entry.toMovementMetric())
                    }
                    date to (metricValue to formatted)
                }
            }
            .map { values ->
                values.groupBy { it.first }.mapValues { group ->
                    group.value.maxBy { it.second.first ?: Double.MIN_VALUE }.second  // Pair<Double?, String?>
                }
            }
            .map { maxByDay ->
                maxByDay.mapValues { entry ->
                    val value = entry.value.first

                    // Fractions are truncated, so 42.9 minutes becomes 42; a day whose kept value
                    // is null shows 0 with an empty string, and toSortedMap orders the days
                    // ascending.
                    val safeValue = value?.toInt() ?: 0
                    safeValue to (entry.value.second  ?: "")
                }.toSortedMap()
            }
    }

    /**
     * Keeps entries whose view date lies in the closed range from one week ago to today, both read
     * once at the call, so eight calendar days; identical consecutive filtered lists are not
     * re-emitted.
     */
    fun loadLastWeekEntries(
        userId: String,
        externalScope: CoroutineScope): Flow<List<Entry>> {
        val endDate = LocalDate.now()
        val startDate = endDate.minusWeeks(1)
        val range = Range(startDate, endDate)
        return observeWeekEntries(userId, externalScope).map { entries ->
            entries.filter { entry ->
                val entryDate = entry.viewDate()


                val inRange = range.contains(entryDate)


                return@filter inRange
            }
        }.distinctUntilChanged()
    }

    /**
     * Exposes the same repository instance as profileDataSource under a second name.
     */
    internal val chartRepository: ChartRepository
        get() = profileDataSource

    /**
     * The charts of the type with their data, as loadAllEnabledChartByType gives them.
     */
    suspend fun loadCharts(type: ChartQueryType, userId: String, onlyEnabled: Boolean, externalScope: CoroutineScope) =
        loadAllEnabledChartByType(type, userId, onlyEnabled, externalScope)

    /**
     * The saved names of the enabled charts of the type; null while none were saved.
     */
    fun observeChartTypes(type: ChartQueryType): Flow<List<String>?> = profileDataSource.observeSeriesNames(type)

    suspend fun saveEnabledChartNames(type: ChartQueryType, names: List<String>) = saveEnabledCharts(type, names)

    /**
     * Last week's meals, days ending at 03:00 as entries without a day end do; the time of the
     * latest entry only marks the load (a new one asks again).
     */
    fun loadLastWeekEntries(userId: String, lastEntryTime: LocalDateTime): Flow<List<Entry>> = flow {
        // flow { } is cold, so fetchSamples runs on each collection of the returned flow rather
        // than when this method is called.
        emitAll(profileDataSource.fetchSamples(userId, LocalTime.of(3, 0), 7))
    }

    /**
     * The mean gap between consecutive meals of the list, taken in list order; zero for fewer than
     * two meals.
     */
    fun calculateAverageMealFrequency(meals: List<Entry>): Duration {
        // Example: meals at 08:00, 12:00 and 18:00 give gaps of 4 h and 6 h, a 10 h sum and a 5 h
        // mean. A list out of time order yields negative gaps that lower the mean.
        val gaps = meals.zipWithNext { previous, next -> Duration.between(previous.localDateTime, next.localDateTime) }
        if (gaps.isEmpty()) return Duration.ZERO
        return gaps.fold(Duration.ZERO, Duration::plus).dividedBy(gaps.size.toLong())
    }

    /**
     * Per day of the last week, counts how often each answer element of the question entry was
     * given. The window is fixed at the call as in loadLastWeekEntries; the element list comes
     * from loadQAById when enable is false and from loadUserQAById with userId when true.
     */
    suspend fun loadQAStatInLastWeek(
        userId: String,
        entry: String,
        enable: Boolean,
        externalScope: CoroutineScope
    ): Flow<Map<LocalDate, Map<String,Int>>> {
        AppLogger.instance.debug("loadQAStatInLastWeek")
        val endDate = LocalDate.now()
        val startDate = endDate.minusWeeks(1)
        val range = Range(startDate, endDate)


        // Only entries whose answers() hold the key entry count, and days without such entries are
        // absent from the result.
        return observeWeekEntries(userId, externalScope ).map { entries ->
            entries.filter { entry1 ->
                range.contains(entry1.viewDate()) && entry1.answers().containsKey(entry)
            }

        }.map { list ->
            list.groupBy { entry1 ->
                entry1.viewDate()
            }.mapValues { (_, dayEntries) ->
                dayEntries.mapNotNull { it.answers()[entry] }
            }

        }
            .combine((if (!enable) qaDataSource.loadQAById(entry, false).elementIds()
            else qaDataSource.loadUserQAById(entry, userId).elementIds()))
            { answersByDate, qa ->

            val ret = answersByDate.mapValues { (_, answers) ->
                // number of answers per question on that day
                qa.associateWith { question ->
                    answers.count { it == question }
                }
            }


            // Example: answers a, b, a on one day with elements a, b, c give {a=2, b=1, c=0};
            // answers not among the elements are ignored, and keys follow the elementIds order.
            return@combine ret

        }.distinctUntilChanged()

    }




    /**
     * Groups the week's Food entries by view date. The firstDays value is not used; its emissions
     * only trigger another grouping of the current list.
     */
    fun observeMealsByDate(
        userId: String,
        externalScope: CoroutineScope
    ): Flow<Map<LocalDate, List<Entry>>> {
        val firstDays = userDataSource.observeProfile()
            .map { it.firstDay }
        return combine(
            observeWeekEntries(userId, externalScope)
                .map { week ->
                    week.filter { entry ->
                        entry.type == EntryType.Food
                    }
                }.distinctUntilChanged(),
            firstDays
        ) { list, _ ->
            list.groupBy { it.viewDate() }
        }
    }

    /**
     * Turns a detailed metric into a per-day map over the food entries of observeMealsByDate; each
     * branch recomputes on every new grouping and suppresses equal results.
     */
    fun loadChartByCategory(
        chart: DetailedChart,
        userId: String, externalScope: CoroutineScope
    ): Flow<Map<LocalDate, Any>> = when (chart.metric) {
        ChartMetric.DETAILED_PATH ->
            observeMealsByDate(userId, externalScope).mapLatest { mealsByDate ->
            mealsByDate.mapValues { (_, meals) ->
                val healthyCount = meals.count {
                    it.parseMealTypeFromSummary() == MealType.HEALTHY
                }
                val averageCount = meals.count {
                    it.parseMealTypeFromSummary() == MealType.AVERAGE
                }
                val unhealthyCount = meals.count {
                    it.parseMealTypeFromSummary() == MealType.UNHEALTHY
                }
                val total = healthyCount + averageCount + unhealthyCount

                // Each share is rounded on its own, so the three need not total 100: one meal of
                // each type gives 33, 33, 33; two healthy and one average give 67, 33, 0. Meals of
                // any other type are ignored, and a day with none of the three gives all zeros.
                val health = if (total == 0) 0 else ((healthyCount / total.toFloat()) * 100).roundToInt()
                val average = if (total == 0) 0 else ((averageCount / total.toFloat()) * 100).roundToInt()
                val unhealthy = if (total == 0) 0 else ((unhealthyCount / total.toFloat()) * 100).roundToInt()
                mapOf("Health %" to health,
                    "Average %" to average,
                    "Unhealthy %" to unhealthy)
            }

        }.distinctUntilChanged()



        // Counts every food entry of the day, whatever its meal type.
        ChartMetric.MEALS_TOTAL -> observeMealsByDate(userId, externalScope).mapLatest { mealsByDate ->
            mealsByDate.mapValues { (_, meals) -> meals.size }
        }.distinctUntilChanged()

        // Sums whole hours between consecutive view times, truncating each gap on its own: meals
        // at 08:30, 10:15 and 13:00 give 1 + 2 = 3 hours, although first to last spans 4 h 30 min.
        // A single meal gives zero, and a null viewTime throws through !!.
        ChartMetric.MEAL_FREQUENCY -> observeMealsByDate(userId, externalScope).mapLatest { mealsByDate ->
            mealsByDate.mapValues { (_, meals) ->
                val sortedTimes = meals.map { it.viewTime()!! }.sorted()
                val hours = sortedTimes.zipWithNext { prev, next ->
                    ChronoUnit.HOURS.between(prev, next)
                }.sum()
                Duration.ofHours(hours)
            }
        }.distinctUntilChanged()

        // Averages the day's gaps in whole hours as a Double: meals at 08:00, 12:00 and 20:00 give
        // gaps 4 and 8, so 6.0; one meal gives 0.0. The log in onEach runs before
        // distinctUntilChanged, so it fires even for unchanged results.
        ChartMetric.FASTING -> {

            observeMealsByDate(userId, externalScope).mapLatest { mealsByDate ->
                mealsByDate.mapValues { (_, meals) ->
                    // average gap between the meals of a day, in hours
                    meals.map { it.viewTime()!! }.sorted()
                        .zipWithNext { previous, next -> ChronoUnit.HOURS.between(previous, next) }
                        .takeIf { it.isNotEmpty() }?.average() ?: 0.0
                }
            }.onEach {
                AppLogger.instance.debug("fasting chart updated")
            }.distinctUntilChanged()

        }


    }
    /**
     * Chooses the data loader for a last-week chart from its query mode, graphics type and
     * subtype. Bar charts send liquid subtypes to the daily liquid totals and movement subtypes to
     * the daily maximum; other graphics types build stacked per-day label totals; QASTAT charts
     * load answer counts.
     */
    internal suspend fun mapLastWeekChartItem(chart: LastWeekChart, userId:String,
                                     externalScope: CoroutineScope):
            Flow<Map<LocalDate, Any>> {
        // Other is passed on as the subtype for both loaders when a chart carries no more specific
        // subtype.
        val noSubType = ActivitySubType.Other
        return when (chart.queryMode) {

            ChartQueryMode.LASTWEEK -> {

                when (chart.chartGraphicsType) {

                    ChartStyle.BAR -> {
                           val ret =  when (chart.subType) {
                                ActivitySubType.Water -> loadLiquidTypeBarChartDataInLastWeek(
                                    userId,externalScope,
                                    ActivitySubType.Water
                                )

                                ActivitySubType.Caffeine -> loadLiquidTypeBarChartDataInLastWeek(
                                    userId,externalScope,
                                    ActivitySubType.Caffeine
                                )

                                ActivitySubType.Soda -> loadLiquidTypeBarChartDataInLastWeek(
                                    userId,externalScope,
                                    ActivitySubType.Soda
                                )

                                ActivitySubType.Alcohol -> loadLiquidTypeBarChartDataInLastWeek(
                                    userId,externalScope,
                                    ActivitySubType.Alcohol
                                )

                                ActivitySubType.Juice -> loadLiquidTypeBarChartDataInLastWeek(
                                    userId,externalScope,
                                    ActivitySubType.Juice
                                )

                                ActivitySubType.Coffee -> loadLiquidTypeBarChartDataInLastWeek(
                                    userId,externalScope,
                                    ActivitySubType.Coffee
                                )

                                ActivitySubType.Tea -> loadLiquidTypeBarChartDataInLastWeek(
                                    userId,externalScope,
                                    ActivitySubType.Tea
                                )

                                ActivitySubType.Cardio -> loadAggregatedBarChart(
                                    userId,externalScope,
                                    ActivitySubType.Cardio
                                )

                                ActivitySubType.Strength -> loadAggregatedBarChart(
                                    userId,externalScope,
                                    ActivitySubType.Strength
                                )

                                ActivitySubType.Walking -> loadAggregatedBarChart(
                                    userId,externalScope,
                                    ActivitySubType.Walking
                                )

                                ActivitySubType.Yoga -> loadAggregatedBarChart(
                                    userId,externalScope,
                                    ActivitySubType.Yoga
                                )

                                ActivitySubType.Other -> {
                                    // For Other, a label equal to "liquid" ignoring case selects
                                    // the liquid totals; every other label uses the aggregated
                                    // maximum.
                                    if(chart.label.equals("liquid",true)){
                                        loadLiquidTypeBarChartDataInLastWeek(
                                            userId,externalScope,
                                            noSubType
                                        )
                                    }else {
                                        loadAggregatedBarChart(userId,externalScope,
                                        noSubType)
                                    }
                                }

                                // A missing subtype yields null, which the run block below turns
                                // into a logged warning and an empty flow;
                                // loadAllEnabledChartByType then drops the chart because first()
                                // on it throws.
                                null -> null
                            } ?: run {
                                AppLogger.instance.warn("Query type should contain subtype")
                                emptyFlow()

                            }

                       ret

                    }

                    else -> {

                       // Non-bar charts stack per-day totals by movement label. Rows with a null
                       // or empty label, or a category other than those listed, are skipped.
                       loadLastWeekEntries(userId,externalScope
                       ).map { all ->
                            all.mapNotNull { row ->

                                val label = chartFormatter.formatMovementType(row.type)

                                if (label.isNullOrEmpty()) return@mapNotNull null
                                val date = chartFormatter.formatFromMilliSecondsToDate(
                                    row.timestamp
                                )
                                // Meal, Sleep and Adventure rows count in hours rounded from
                                // minutes, so 450 minutes gives 7.5 and rounds to 8; Movement rows
                                // count in raw minutes, so units differ between categories. Both
                                // read toSleepDuration.
                                val value: Int? = when (row.type.chartCategory()) {
                                    "Meal", "Sleep", "Adventure" -> {

                                        val duration = row.toSleepDuration()

                                        (duration.toMinutes().toFloat() / 60).roundToInt()

                                    }

                                    "Movement" -> {
                                        val duration = row.toSleepDuration()

                                        duration.toMinutes().toInt()

                                    }

                                    else -> null

                                }
                                // Surviving rows become date to (label, value); the next steps
                                // group them by date, sum values per label and keep each day's
                                // four largest as triples whose third item is 0f for a zero total
                                // and 100f otherwise.
                                if (value != null) {
                                    date to (label to value)
                                } else {

                                    null
                                }
                            }
                        }.map { rows ->
                            rows.groupBy({ it.first }) { it.second }
                        }.map { stacked ->
                            stacked.mapValues { (_, items) ->
                                items.groupBy { it.first }.mapValues { entry ->
                                    entry.value.sumOf { it.second }
                                }
                            }
                        }.map { combinedStacked ->
                            combinedStacked.mapValues { (_, totals) ->
                                // the four largest values of each day
                                totals.entries.sortedByDescending { it.value }
                                    .take(4)
                                    .map { Triple(it.key, it.value, if (it.value == 0) 0f else 100f) }
                                    .toTypedArray()
                            }
                        }


                    }


                }

            }

            // The chart label is passed as the question id, and the chart's enabled flag picks
            // between loadQAById and loadUserQAById.
            ChartQueryMode.QASTAT ->

                  loadQAStatInLastWeek(
                      userId,chart.label,chart.enabled, externalScope
                )

            // DETAILED mode has no last-week loader here; the empty flow makes
            // loadAllEnabledChartByType drop the chart.
            ChartQueryMode.DETAILED -> emptyFlow()
        }

    }
}
