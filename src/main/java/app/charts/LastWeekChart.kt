/*
 * Describes one last-week chart: its drawing style, an optional activity sub type, a data source
 * that defaults to QUERY, and an optional title.
 */
package app.charts

import com.melmevio.shared.data.profile.ChartStyle
import com.melmevio.shared.data.profile.QueryMode
import com.melmevio.shared.firebase.data.ActivitySubType

data class LastWeekChart(
    val name: String,
    val chartGraphicsType: ChartStyle,
    val subType: ActivitySubType? = null,
    val dataSourceType: QueryMode = QueryMode.QUERY,
    val title: String? = null,
    val isPremium: Boolean,
    val enabled: Boolean = false,
) : ChartItem() {
    override val label: String
        get() = name
}
