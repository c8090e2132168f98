package repository

import app.model.Entry
import app.model.TimelineHeader
import com.melmevio.shared.firebase.data.EntryType
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * A user's timeline entries: the latest one, a day's or a week's, the day summaries of the footer
 * and the experiment header.
 */
interface EntryRepository {
    suspend fun loadFastingEntryForEntry(userId: String, entry: Entry): Entry?

    fun loadLatestEntry(userId: String, type: EntryType?): Flow<Entry?>

    fun updateLastSeen(userId: String, time: LocalDateTime?)

    suspend fun loadEntriesOnWeek(userId: String, entryOnWeek: Entry, week: DayOfWeek?): List<Entry>

    suspend fun loadTimelineFooter(userId: String): Flow<List<Triple<Int, Int, LocalDate>>>

    suspend fun loadTimelineHeader(userId: String): Flow<TimelineHeader?>

    suspend fun loadEntriesOnDay(userId: String, dayStart: LocalDateTime, dayEnd: LocalDateTime, date: LocalDate): List<Entry>

    fun loadEntryTimer(timestamp: LocalDateTime): Flow<Duration>

    fun watchCurrentLatestEntry(type: EntryType?): Flow<Entry?>

    suspend fun loadTimelineFooterData(userId: String, entry: Entry): List<Entry>

    suspend fun exportSummary(is24HourClock: Boolean): Result<Triple<String, LocalDate, LocalDate>>

    fun loadLatestEntryOrNull(userId: String, type: EntryType?): Flow<Entry?>
}
