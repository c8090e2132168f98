/*
 * Holds one bar colour and a highlight colour for single-series charts.
 */
package app.chart

import app.charts.ChartItem

data class SingleBarChartData(
    override val title: String,
    val barColor: Int,
    val highLightColor: Int,
    override val chart: ChartItem,
) : ChartData()
