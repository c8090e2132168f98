/*
 * Passes the chart type and enabled chart list unchanged to chartRepository.submitQuery.
 */
package app.domain

import com.melmevio.shared.data.profile.ChartQueryType

internal suspend fun ProfileInteractor.saveEnabledCharts(chartType: ChartQueryType, enabledCharts: List<String>) {
    chartRepository.submitQuery(chartType, enabledCharts)
}
