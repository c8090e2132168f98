/*
 * Turns chart descriptions into ChartData holding a display title, bar colours and a shared
 * highlight colour, all read from Android resources. A DetailedChart yields single-bar data
 * coloured by its metric. A LastWeekChart branches first on its query mode and then on its graphic
 * style, giving single-bar, stacked or multi-colour data. Subtype colours come from one private
 * resolver that both the single-bar and stacked branches call. The top-level functions, the
 * ChartItem dispatcher and the ChartDataFactory object only forward to these two conversions, and
 * the object takes its Resources from a Context.
 */
package app.chart

import android.content.Context
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import app.charts.ChartItem
import app.charts.DetailedChart
import app.charts.LastWeekChart
import com.melmevio.android.R
import com.melmevio.shared.data.profile.ChartStyle
import com.melmevio.shared.data.profile.ProgressMetric
import com.melmevio.shared.data.profile.QueryMode
import com.melmevio.shared.firebase.data.ActivitySubType
import java.time.LocalDate
import java.util.Collections

/**
 * Titles and colours depend only on type; both when blocks are exhaustive, so a new ProgressMetric
 * needs a branch in each.
 */
fun DetailedChart.toSingleBarChartData(
    resources: Resources,
    second: Map<LocalDate, Any>,
): ChartData {

    val titleRes = when (type) {
        ProgressMetric.ON_PATH_PERCENT -> R.string.detailed_chart_on_path_percent
        ProgressMetric.MEALS_TOTAL -> R.string.detailed_chart_meals_total
        ProgressMetric.MEAL_FREQUENCY -> R.string.detailed_chart_meal_frequency
        ProgressMetric.FASTING -> R.string.detailed_chart_fasting
    }

    val colorId = when (type) {
        ProgressMetric.ON_PATH_PERCENT -> R.color.meal_orange
        ProgressMetric.MEALS_TOTAL -> R.color.liquid_blue
        ProgressMetric.MEAL_FREQUENCY -> R.color.activity_yoga
        ProgressMetric.FASTING -> R.color.pop_1
    }

    return SingleBarChartData(
        title = resources.getString(titleRes),
        barColor = ResourcesCompat.getColor(resources, colorId, null),
        highLightColor = ResourcesCompat.getColor(resources, R.color.text_dark_2_60, null),
        chart = this,
    )
}

fun LastWeekChart.toChartData(
    resources: Resources,
    second: Map<LocalDate, Any>,
): ChartData {

    return when (dataSourceType) {
        QueryMode.QUERY -> {
            when (chartGraphicsType) {
                ChartStyle.BAR -> {
                    // A bar-style query chart must carry a subtype; a null one makes the !! throw
                    // NullPointerException before any resource is read.
                    val subType = this.subType!!
                    // The liquid check reads the label text, not the subtype, so any label
                    // containing "liquid" in any case gets the liquid colour, even with an
                    // activity subtype.
                    val isLiquid = label.contains("liquid", ignoreCase = true)

                    val barColor = resolveColor(subType, resources, isLiquid)

                    // This when is exhaustive, so a new ActivitySubType needs a title here, while
                    // resolveColor absorbs it through its else.
                    val titleId = when (subType) {
                        ActivitySubType.Water -> R.string.liquid_water
                        ActivitySubType.Caffeine -> R.string.liquid_caffeine
                        ActivitySubType.Soda -> R.string.liquid_soda
                        ActivitySubType.Alcohol -> R.string.liquid_alcohol
                        ActivitySubType.Juice -> R.string.liquid_juice
                        ActivitySubType.Coffee -> R.string.liquid_coffee
                        ActivitySubType.Tea -> R.string.liquid_tea
                        ActivitySubType.Cardio -> R.string.activity_cardio
                        ActivitySubType.Strength -> R.string.activity_strength
                        ActivitySubType.Walking -> R.string.activity_walking
                        ActivitySubType.Yoga -> R.string.activity_yoga
                        ActivitySubType.Other -> R.string.activity_other
                    }

                    SingleBarChartData(
                        title = resources.getString(titleId),
                        barColor = barColor,
                        highLightColor = ResourcesCompat.getColor(resources, R.color.text_dark_2_60, null),
                        chart = this
                    )
                }

                else -> {
                    // Every style other than BAR stacks these five movement subtypes.
                    // associateWith keeps this order in the map, Cardio first and Other last, and
                    // isLiquid is forced off so each subtype gets its activity colour.
                    val subTypes = sequenceOf(
                        ActivitySubType.Cardio,
                        ActivitySubType.Strength,
                        ActivitySubType.Walking,
                        ActivitySubType.Yoga,
                        ActivitySubType.Other,
                    ).associateWith { resolveColor(it, resources, isLiquid = false) }

                    StackedBarChartData(
                        title = resources.getString(R.string.movement),
                        barColors = subTypes,
                        highLightColor = ResourcesCompat.getColor(resources, R.color.text_dark_2_60, null),
                        chart = this
                    )
                }
            }
        }
        // QA charts depend on second: keys.last() throws NoSuchElementException on an empty map,
        // and only the last key in iteration order picks the palette.
        QueryMode.QA -> {

            // A non-null title replaces the label, and that text both titles the chart and seeds
            // the rotation, so renaming a chart can change its colour order.
            val label = customTitle ?: this.label
            val rotationIndex = label.hashCode()

            // Data keyed by LocalDate.MIN gets the disabled palette; otherwise the
            // palette is rotated by the label's hash for a stable per-chart colour order.
            val barColors =
                if (second.keys.last() != LocalDate.MIN) {
                    // Collections.rotate moves index i to (i + hash) mod 5, negative hashes
                    // included; a hash of 7 shifts by 2, turning [blue, pop, yellow, fav, pink]
                    // into [fav, pink, blue, pop, yellow].
                    listOf(
                        R.color.liquid_blue,
                        R.color.pop_1,
                        R.color.note_yellow,
                        R.color.fav_selected,
                        R.color.activity_pink,
                    ).map {
                        ResourcesCompat.getColor(resources, it, null)
                    }.also { Collections.rotate(it, rotationIndex) }
                } else {
                    // The four disabled colours are never rotated, so every disabled chart shows
                    // them in the same order.
                    listOf(
                        R.color.disabled_0,
                        R.color.disabled_1,
                        R.color.disabled_2,
                        R.color.disabled_3,
                    ).map {
                        ResourcesCompat.getColor(resources, it, null)
                    }
                }

            // The one highlight colour is wrapped in a list here, while the other result types
            // hold a single Int.
            MultiColorBarChartData(
                title = label,
                barColors = barColors,
                highLightColors = listOf(ResourcesCompat.getColor(resources, R.color.text_dark_2_60, null)),
                chart = this
            )
        }
        QueryMode.CUSTOM -> TODO()
    }
}

/**
 * Liquid charts get blue whatever the subtype; otherwise the liquid subtypes such as Water fall to
 * else and share the colour of Other.
 */
private fun resolveColor(
    subType: ActivitySubType,
    resources: Resources,
    isLiquid: Boolean,
): Int {
    return if (isLiquid) {
        ResourcesCompat.getColor(resources, R.color.liquid_blue, null)
    } else {
        val colorId = when (subType) {
            ActivitySubType.Cardio -> R.color.fav_selected
            ActivitySubType.Strength -> R.color.pop_1
            ActivitySubType.Walking -> R.color.activity_walking
            ActivitySubType.Yoga -> R.color.activity_yoga
            else -> R.color.activity_other
        }

        ResourcesCompat.getColor(resources, colorId, null)
    }
}

/**
 * Simply exposes title, which the QA branch prefers over label when it is non-null.
 */
private val LastWeekChart.customTitle: String?
    get() = title

/**
 * Plain-function form of the LastWeekChart conversion; second is passed through unchanged.
 */
fun toLastWeekChartData(chart: LastWeekChart, resources: Resources, second: Map<LocalDate, Any>): ChartData =
    chart.toChartData(resources, second)

fun toDetailedChartData(chart: DetailedChart, resources: Resources, second: Map<LocalDate, Any>): ChartData =
    chart.toSingleBarChartData(resources, second)

/**
 * Either kind of chart with its title and colours.
 */
fun ChartItem.toChartData(resources: Resources, second: Map<LocalDate, Any>): ChartData = when (this) {
    is LastWeekChart -> toChartData(resources, second)
    is DetailedChart -> toSingleBarChartData(resources, second)
}

/**
 * The chart data factory as the interactors reach it, with a context for the resources.
 */
object ChartDataFactory {
    /**
     * Converts a whole LastWeekChart to ChartData rather than returning a colour, reading
     * Resources from the context on each call.
     */
    fun resolveColor(chart: LastWeekChart, context: Context, second: Map<LocalDate, Any>): ChartData =
        chart.toChartData(context.resources, second)

    fun toSingleBarChartData(chart: DetailedChart, context: Context, second: Map<LocalDate, Any>): ChartData =
        chart.toSingleBarChartData(context.resources, second)
}
