package repository

import app.model.Entry
import app.model.TimelineHeader
import com.melmevio.shared.firebase.data.EntryType
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A user's timeline entries: the latest one, a day's or a week's, the day summaries of the footer
 * and the experiment header.
 */
interface EntryRepository {
    suspend fun loadFastingEntryForEntry(userId: String, entry: Entry): Entry?

    fun loadLatestEntry(userId: String, type: EntryType?): Flow<Entry?>

    fun updateLastSeen(userId: String, time: LocalDateTime?)

    /** Stores a day recap note's text as its entry's description. */
    fun updateNote(documentPath: String, text: String)

    suspend fun loadEntriesOnWeek(userId: String, entryOnWeek: Entry, week: DayOfWeek?): List<Entry>

    suspend fun loadTimelineFooter(userId: String): Flow<List<Triple<Int, Int, LocalDate>>>

    suspend fun loadTimelineHeader(userId: String): Flow<TimelineHeader?>

    suspend fun loadEntriesOnDay(userId: String, dayStart: LocalDateTime, dayEnd: LocalDateTime, date: LocalDate): List<Entry>

    fun loadEntryTimer(timestamp: LocalDateTime): Flow<Duration>

    fun watchCurrentLatestEntry(type: EntryType?): Flow<Entry?>

    suspend fun loadTimelineFooterData(userId: String, entry: Entry): List<Entry>

    suspend fun exportSummary(is24HourClock: Boolean): Result<Triple<String, LocalDate, LocalDate>>

    fun loadLatestEntryOrNull(userId: String, type: EntryType?): Flow<Entry?>

    // The names the timeline interactor's parts call these by.
    suspend fun findPreviousEntry(userId: String, entry: Entry): Entry? = loadFastingEntryForEntry(userId, entry)

    suspend fun getEntriesForWeek(userId: String, entry: Entry, week: DayOfWeek?): List<Entry> = loadEntriesOnWeek(userId, entry, week)

    suspend fun fetchEntriesForDay(userId: String, entry: Entry): List<Entry> = loadTimelineFooterData(userId, entry)

    suspend fun getDayEntries(userId: String, entry: Entry): List<Entry> = loadTimelineFooterData(userId, entry)

    suspend fun observeDailyEntryTriples(userId: String): Flow<List<Triple<Int, Int, LocalDate>>> = loadTimelineFooter(userId)

    suspend fun getTimelineHeaderData(userId: String): Flow<TimelineHeader?> = loadTimelineHeader(userId)

    fun findLatestEntry(userId: String, type: EntryType?): Flow<Entry?> = loadLatestEntry(userId, type)

    fun getLatestEntryOrNull(userId: String, type: EntryType?): Flow<Entry?> = loadLatestEntryOrNull(userId, type)

    fun observeEntries(userId: String, type: EntryType?): Flow<Entry> = loadLatestEntry(userId, type).filterNotNull()

    fun saveLatestFoodTime(userId: String, time: LocalDateTime) = updateLastSeen(userId, time)

    fun durationSince(timestamp: LocalDateTime): Flow<Duration> = loadEntryTimer(timestamp)
}
