/*
 * Base for chart descriptions shown under a title. query() builds a MetricChartQuery from a
 * DetailedChart's type and returns null for every other kind of chart item.
 */
package app.chart

import app.charts.ChartItem
import app.charts.DetailedChart
import chartquery.ChartQuery
import chartquery.MetricChartQuery

/**
 * A chart as drawn: its title, its colours (in the subclasses) and the chart item it shows.
 */
abstract class ChartData {
    abstract val title: String
    abstract val chart: ChartItem

    /**
     * A detailed chart is queried for its progress metric; the weekly charts have no metric query.
     */
    fun query(): ChartQuery? = (chart as? DetailedChart)?.let { MetricChartQuery(it.type) }
}
