package app.charts

import com.melmevio.shared.data.profile.ChartQueryType
import app.model.Entry
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow

/**
 * fetchSamples and submitQuery suspend; the two observe functions are plain calls returning Flow
 * values.
 */
interface ChartRepository {
    fun observeDayStats(chartKey: String, start: DayOfWeek, daysInclusive: Int): Flow<List<Entry>>
    suspend fun fetchSamples(chartKey: String, from: LocalTime, to: Long): Flow<List<Entry>>
    suspend fun submitQuery(type: ChartQueryType, names: List<String>)
    fun observeSeriesNames(type: ChartQueryType): Flow<List<String>>
}
