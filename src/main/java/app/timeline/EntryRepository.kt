package app.timeline

import app.model.Entry
import app.model.TimelineHeader
import com.melmevio.shared.firebase.data.EntryType
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * A user's journal entries for the timeline, as TimelineDataSourceFirebase implements them.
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
    /** The signed-in user's latest entry of the type; a single null when signed out. */
    fun watchCurrentLatestEntry(type: EntryType?): Flow<Entry?>
    suspend fun loadTimelineFooterData(userId: String, entry: Entry): List<Entry>
    /** The PDF link of the last week's summary, with its first and last day. */
    suspend fun exportSummary(allowData: Boolean): Result<Triple<String, LocalDate, LocalDate>>
    /** Like loadLatestEntry, but emits null while the user has no such entry. */
    fun loadLatestEntryOrNull(userId: String, type: EntryType?): Flow<Entry?>
}
