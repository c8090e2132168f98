/*
 * Adapts the chart catalogue, entries, QAs and user settings to the shapes the profile charts
 * read. Chart settings come from the catalogue combined with the saved series names, and the
 * builders turn settings back into catalogue charts, taking premium flags and detailed charts from
 * ChartCatalog. Detailed charts and ChartMetric are paired by ordinal in both directions, so their
 * orders must match. Movement amounts flow from metrics() through toMovementMetric() to
 * formatMetric().
 */
package app.domain

import app.charts.ChartCatalog
import app.charts.ChartItem
import app.charts.ChartRepository
import app.charts.DetailedChart
import app.charts.LastWeekChart
import app.data.user.UserRepository
import app.formatting.ChartFormatter
import app.formatting.MeasurementFormatter
import app.model.Entry
import app.model.QA
import app.model.QAElement
import app.model.UserSettings
import app.text.EntryRepository
import com.melmevio.android.R
import com.melmevio.shared.data.profile.ChartMetric
import com.melmevio.shared.data.profile.ChartQueryMode
import com.melmevio.shared.data.profile.ChartQueryType
import com.melmevio.shared.data.profile.ChartStyle
import com.melmevio.shared.data.profile.QueryMode
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// The profile charts' view of entries, QAs, settings and the chart catalogue, as ProfileInteractor
// reads them.

/** A chart of the catalogue as a setting: its name, "bar" or "line" drawing, and activity subtype. */
internal data class ChartSetting(val name: String, val graphType: String, val subType: String?)

/**
 * Each chart of the catalogue for the query type with whether it is enabled: a chart is enabled when
 * the saved chart names hold its label, every chart when no names were saved. Detailed charts are
 * named by their ChartMetric.
 */
internal fun ChartRepository.observeChartSettings(type: ChartQueryType): Flow<Map<ChartSetting, Boolean>> =
    observeSeriesNames(type).map { names ->
        when (type) {
            // Weekly charts: any style but BAR is drawn as "line", and the subtype travels as its
            // enum name for parseSubType to read back. With saved names ["Water"] only the chart
            // labelled Water maps to true; with null names every chart does; an empty saved list
            // enables none.
            ChartQueryType.LASTWEEK -> ChartCatalog.lastWeekCharts.associate { chart ->
                ChartSetting(chart.name, if (chart.chartGraphicsType == ChartStyle.BAR) "bar" else "line", chart.subType?.name) to
                    (names?.contains(chart.label) ?: true)
            }
            // Detailed charts take the ChartMetric at the ordinal of their type, are always "bar"
            // and carry no subtype; the enabled test is the same as for weekly charts.
            ChartQueryType.DETAILED -> ChartCatalog.detailedCharts.associate { chart ->
                ChartSetting(ChartMetric.values()[chart.type.ordinal].name, "bar", null) to (names?.contains(chart.label) ?: true)
            }
        }
    }

/** The weekly charts of the catalogue, as settings. */
internal fun ChartRepository.observeCharts(userId: String): Flow<List<ChartSetting>> =
    observeChartSettings(ChartQueryType.LASTWEEK).map { it.keys.toList() }

/**
 * Reads back a subtype written by its enum name; the match is exact and case-sensitive, and null
 * or an unknown name gives null.
 */
internal fun parseSubType(subType: String?): ActivitySubType? =
    ActivitySubType.values().firstOrNull { it.name == subType }

/** The weekly charts that are neither drink nor movement charts (those without a subtype). */
internal val ChartCatalog.baseLastWeekCharts: List<LastWeekChart>
    get() = lastWeekCharts.filter { it.subType == null }

/** A QA chart of the weekly list: named by the QA's id, titled by the QA's title. */
internal fun ChartItem(
    title: String,
    statisticsType: ChartStyle,
    size: Int?,
    queryMode: QueryMode,
    linkedId: String,
    active: Boolean,
): ChartItem = LastWeekChart(
    name = linkedId,
    chartGraphicsType = statisticsType,
    dataSourceType = queryMode,
    title = title,
    isPremium = false,
    enabled = active,
)

/**
 * Rebuilds a weekly chart from its setting: only QASTAT becomes a QA source, every other mode a
 * query. The premium flag is copied from the catalogue chart of the same name, and a label missing
 * from the catalogue counts as premium.
 */
internal fun LastWeekChart(
    label: String,
    queryMode: ChartQueryMode,
    subType: ActivitySubType?,
    enabled: Boolean,
    chartGraphicsType: ChartStyle,
): LastWeekChart = LastWeekChart(
    name = label,
    chartGraphicsType = chartGraphicsType,
    subType = subType,
    dataSourceType = if (queryMode == ChartQueryMode.QASTAT) QueryMode.QA else QueryMode.QUERY,
    isPremium = ChartCatalog.lastWeekCharts.firstOrNull { it.name == label }?.isPremium ?: true,
    enabled = enabled,
)

/**
 * Takes the catalogue's detailed chart at the metric's ordinal, so detailedCharts must hold one
 * chart per metric in ChartMetric order; an ordinal past its end throws.
 */
internal fun DetailedChart(enabled: Boolean, metric: ChartMetric): DetailedChart =
    ChartCatalog.detailedCharts[metric.ordinal].copy(enabled = enabled)

/** A QA chart is a QA statistic; other weekly charts are queried over the last week. */
internal val LastWeekChart.queryMode: ChartQueryMode
    get() = when (dataSourceType) {
        QueryMode.QA -> ChartQueryMode.QASTAT
        QueryMode.QUERY -> ChartQueryMode.LASTWEEK
        QueryMode.CUSTOM -> ChartQueryMode.DETAILED
    }

/**
 * The reverse of DetailedChart: the metric at the ordinal of the chart's type.
 */
internal val DetailedChart.metric: ChartMetric
    get() = ChartMetric.values()[type.ordinal]

/**
 * The type name must match an EntryType constant exactly, else valueOf throws
 * IllegalArgumentException before any flow is returned.
 */
internal suspend fun EntryRepository.getQAListByType(type: String): Flow<List<QA>> =
    loadUserQAsByType(EntryType.valueOf(type))

internal suspend fun EntryRepository.getAllQAList(): Flow<List<QA>> = loadUserQAs()

/** The element ids of a QA, none while it is missing. */
internal fun Flow<QA?>.elementIds(): Flow<List<String>> = map { qa -> qa?.elements.orEmpty().map { it.id } }

/**
 * The element's sequence as a Double for ordering, so sequence 3 gives 3.0.
 */
internal val QAElement.position: Double
    get() = sequence.toDouble()

/**
 * This and firstDay read the same weekStartDay setting.
 */
internal val UserSettings.firstDayOfWeek get() = weekStartDay

internal val UserSettings.firstDay get() = weekStartDay

internal fun UserRepository.observeProfile(): Flow<UserSettings> = getUserSettings()

/**
 * Returns entryDate as stored, with no adjustment; date and viewDate below read the same field.
 */
internal val Entry.compensatedLocalDate: LocalDate get() = entryDate

internal val Entry.date: LocalDate get() = entryDate

internal val Entry.time: LocalDateTime get() = localDateTime

internal fun Entry.viewDate(): LocalDate = entryDate

internal fun Entry.viewTime(): LocalDateTime? = localDateTime

/** The entry's time as epoch milliseconds (timeStamp is UTC). */
internal val Entry.timestamp: Long get() = timeStamp.toInstant(ZoneOffset.UTC).toEpochMilli()

internal fun Entry.parseActivityTypeFromSummary(): ActivitySubType? = subType

/** Per QA id, the first selected element id of the entry's answer. */
internal fun Entry.answers(): Map<String, String> =
    qaIds.mapNotNull { (qaId, selected) -> selected.entries.firstOrNull { it.value }?.let { qaId to it.key } }.toMap()

/**
 * An entry without a duration counts as zero time rather than null.
 */
internal fun Entry.toSleepDuration(): Duration = duration ?: Duration.ZERO

internal enum class MealType { HEALTHY, AVERAGE, UNHEALTHY }

/** An on-path meal is healthy, an off-path one unhealthy, an unknown one average. */
internal fun Entry.parseMealTypeFromSummary(): MealType = when (pathType) {
    PathType.ON -> MealType.HEALTHY
    PathType.OFF -> MealType.UNHEALTHY
    PathType.UNKNOWN -> MealType.AVERAGE
}

/** A measured amount of an entry: a duration, a count or a quantity (liquids in ounces). */
internal sealed class MovementMetric

internal data class DurationMetric(val duration: Duration) : MovementMetric() {
    fun toDuration(): Duration = duration
}

internal data class CountMetric(val value: Int) : MovementMetric()

internal data class UnitMetric(val amount: Double) : MovementMetric()

/**
 * Duration first, then quantity, each left out when null: 30 minutes and 8.0 give
 * [DurationMetric(30m), UnitMetric(8.0)]; neither gives an empty list, so toMovementMetric returns
 * null.
 */
internal fun Entry.metrics(): List<MovementMetric> =
    listOfNotNull(duration?.let { DurationMetric(it) }, quantity?.let { UnitMetric(it) })

/** An activity is measured by its duration, else by its quantity. */
internal fun Entry.toMovementMetric(): MovementMetric? = metrics().firstOrNull()

internal fun MeasurementFormatter.formatValue(quantity: Double, isMetric: Boolean): String = format(quantity, isMetric)

/**
 * A unit amount is always shown in ounces, since isMetric is passed as false: 8.0 gives "8 oz". A
 * duration follows MeasurementFormatter.formatDuration, so under a minute is empty.
 */
internal fun MeasurementFormatter.formatMetric(metric: MovementMetric?): String = when (metric) {
    is DurationMetric -> formatDuration(metric.duration)
    is CountMetric -> metric.value.toString()
    is UnitMetric -> format(metric.amount, false)
    null -> ""
}

/** Activities are charted as movement; other entry types have no chart label. */
internal fun ChartFormatter.formatMovementType(type: EntryType): String? =
    if (type == EntryType.Activity) context.getString(R.string.movement) else null

/**
 * Unlike formatMovementType this label is fixed English: Activity gives "Movement", every other
 * type its enum constant name.
 */
internal fun EntryType.chartCategory(): String = if (this == EntryType.Activity) "Movement" else name
