/*
 * Builds the fixed lists of charts the app offers. Last-week charts are each tied to an activity
 * sub type, or to a custom query, and are drawn as bars or as a stacked chart. Detailed progress
 * charts are keyed by a metric. Every chart here keeps the default enabled = false, all last-week
 * charts are premium and no detailed chart is.
 */
package app.charts

import com.melmevio.shared.data.profile.ChartStyle
import com.melmevio.shared.data.profile.ProgressMetric
import com.melmevio.shared.data.profile.QueryMode
import com.melmevio.shared.firebase.data.ActivitySubType

/**
 * Единая точка описания графиков. Здесь собраны все наборы графиков.
 */
object ChartCatalog {

    /** On Path % */
    private val onPathPercentChart = LastWeekChart(
        name = "onPathPercent",
        chartGraphicsType = ChartStyle.BAR,
        dataSourceType = QueryMode.CUSTOM,
        isPremium = true
    )

    /* ===== Last Week charts ===== */
    private val drinkCharts: List<LastWeekChart> = sequenceOf(
        ActivitySubType.Water,
        ActivitySubType.Coffee,
        ActivitySubType.Tea,
        ActivitySubType.Caffeine,
        ActivitySubType.Soda,
        ActivitySubType.Alcohol,
        ActivitySubType.Juice,
        ActivitySubType.Other
    ).map {
        // The name is the sub type's name plus a suffix, so a sub type named "Water" gives
        // "WaterLiquidLastWeek"; no data source is passed, so QUERY applies.
        LastWeekChart(
            name = it.name + "LiquidLastWeek",
            chartGraphicsType = ChartStyle.BAR,
            subType = it,
            isPremium = true
        )
    }.toList()

    /* ===== Movement (One-Week) ===== */
    private val movementCharts: List<LastWeekChart> = listOf(
        LastWeekChart(
            name = "stackedMovementLastWeek",
            chartGraphicsType = ChartStyle.STACKED,
            subType = ActivitySubType.Cardio,
            isPremium = true
        )
    ) + sequenceOf(
        ActivitySubType.Cardio,
        ActivitySubType.Strength,
        ActivitySubType.Walking,
        ActivitySubType.Yoga,
        ActivitySubType.Other
    ).map {
        // Other appears in the drink list too, but the suffix keeps the names apart, for example
        // OtherLiquidLastWeek and OtherMovementLastWeek; the stacked chart shares Cardio yet has
        // its own name.
        LastWeekChart(
            name = it.name + "MovementLastWeek",
            chartGraphicsType = ChartStyle.BAR,
            subType = it,
            isPremium = true
        )
    }.toList()

    private val baseLastWeekCharts: List<LastWeekChart> = buildList {
        add(onPathPercentChart)
        remove(onPathPercentChart)
    }

    /**
     * Object properties initialise in declaration order, so this must stay below the lists it
     * reads; the result holds the base entries, then eight drink charts, then six movement charts
     * with the stacked one first.
     */
    val lastWeekCharts: List<LastWeekChart> = buildList {
        addAll(baseLastWeekCharts)
        addAll(drinkCharts)
        addAll(movementCharts)
    }

    /* ===== Progress (Detailed) ===== */

    private val onPathPercentDetail: DetailedChart = DetailedChart(ProgressMetric.ON_PATH_PERCENT, isPremium = false)
    private val mealsTotalDetail: DetailedChart = DetailedChart(ProgressMetric.MEALS_TOTAL, isPremium = false)
    private val mealFrequencyDetail: DetailedChart = DetailedChart(ProgressMetric.MEAL_FREQUENCY, isPremium = false)
    private val fastingDetail: DetailedChart = DetailedChart(ProgressMetric.FASTING, isPremium = false)

    /**
     * Insertion order is kept: on-path percent, meals total, meal frequency, fasting.
     */
    val detailedCharts: List<DetailedChart> = buildList {
        add(onPathPercentDetail)
        add(mealsTotalDetail)
        add(mealFrequencyDetail)
        add(fastingDetail)
    }

    /**
     * Points to the same list object as detailedCharts rather than a copy.
     */
    val allDetailedCharts: List<DetailedChart> = detailedCharts
}
