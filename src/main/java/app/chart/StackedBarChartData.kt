/*
 * Maps each stacked activity subtype to its colour int, with one highlight colour shared by the
 * whole chart.
 */
package app.chart

import app.charts.ChartItem
import com.melmevio.shared.firebase.data.ActivitySubType

data class StackedBarChartData(
    override val title: String,
    val barColors: Map<ActivitySubType, Int>,
    val highLightColor: Int,
    override val chart: ChartItem,
) : ChartData()
