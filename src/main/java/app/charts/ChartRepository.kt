package app.charts

import com.melmevio.shared.data.profile.ChartQueryType
import app.model.Entry
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow

/**
 * fetchSamples and submitQuery suspend; the two observe functions are plain calls returning
 * flows.
 */
interface ChartRepository {
    fun observeDayStats(userId: String, startDayOfWeek: DayOfWeek, n: Int): Flow<List<Entry>>
    suspend fun fetchSamples(userId: String, dayEnd: LocalTime, daysBack: Long): Flow<List<Entry>>
    suspend fun submitQuery(type: ChartQueryType, list: List<String>?)
    fun observeSeriesNames(type: ChartQueryType): Flow<List<String>?>
}
