package app.chart

import app.charts.ChartItem

/**
 * barColors and highLightColors hold resolved colour ints, one bar colour per answer in turn.
 */
data class MultiColorBarChartData(
    override val title: String,
    val barColors: List<Int>,
    val highLightColors: List<Int>,
    override val chart: ChartItem,
) : ChartData()
