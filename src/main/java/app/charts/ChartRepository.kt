package app.charts

import com.melmevio.shared.data.profile.ChartQueryType
import app.model.Entry
import java.time.DayOfWeek
import java.time.LocalTime
import yq.g_2

/**
 * fetchSamples and submitQuery suspend; the two observe functions are plain calls returning g_2
 * values.
 */
interface ChartRepository {
    fun observeDayStats(chartKey: String, start: DayOfWeek, daysInclusive: Int): g_2<List<Entry>>
    suspend fun fetchSamples(chartKey: String, from: LocalTime, to: Long): g_2<List<Entry>>
    suspend fun submitQuery(type: ChartQueryType, names: List<String>)
    fun observeSeriesNames(type: ChartQueryType): g_2<List<String>>
}
