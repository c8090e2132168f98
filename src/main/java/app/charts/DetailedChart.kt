/*
 * Progress chart entry identified by its metric, whose label is the metric name.
 */
package app.charts

import com.melmevio.shared.data.profile.ProgressMetric

data class DetailedChart(
    val type: ProgressMetric,
    val isPremium: Boolean,
    val enabled: Boolean = false,
) : ChartItem() {
    override val label: String
        get() = type.name
}
