package app.timeline

import java.time.DayOfWeek
import kotlinx.coroutines.coroutineScope

import app.data.entry.EntryRepository
import app.data.user.UserRepository
import app.firestore2.FirestoreQueryHelper
import app.formatting.MeasurementFormatter
import app.image.ImageTaskRepository
import app.model.Entry
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class TimelineInteractor(
    val timelineDataSource: EntryRepository,
    val userDataSource: UserRepository,
    val summaryFormatter: MeasurementFormatter,
    private val imageTaskDao: ImageTaskRepository,
) {

    /**
     * Mean gap between consecutive entries, taken in list order. Entries at 8:00, 12:00 and 18:00
     * give (4h + 6h) / 2 = 5h.
     */
    fun averageInterval(entries: List<Entry>): Duration {
        if (entries.isEmpty()) return Duration.ZERO

        var totalDuration = Duration.ZERO
        var previousEntry: LocalDateTime? = null

        for (entry in entries) {
            previousEntry?.let { totalDuration = totalDuration.plus(Duration.between(it, entry.timeStamp)) }
            previousEntry = entry.timeStamp
        }

        // A single entry has no gaps, so the divisor is held at 1 and the result is zero.
        return totalDuration.dividedBy((entries.size - 1).coerceAtLeast(1).toLong())
    }

    /**
     * A null entry gives null. An entry with no earlier one gives zero.
     */
    suspend fun getFastingForEntry(userId: String, entry: Entry?): Duration? {
        entry ?: return null
        val previousEntry = timelineDataSource.findPreviousEntry(userId, entry)
        return if (previousEntry == null) {
            Duration.ZERO
        } else {
            Duration.between(previousEntry.timeStamp, entry.timeStamp)
        }
    }

    /** Replaces blank photo URLs of the meal's foods with a locally resolved image. */
    suspend fun findLocalPhotoForMeal(meal: Meal): Meal {
        val updatedFoods = meal.entry.foods.toMutableList()
        val iterator = updatedFoods.listIterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()

            // Only foods with both URLs blank are touched, and both get the same local path.
            if (entry.urlLarge.isBlank() && entry.urlSmall.isBlank()) {
                val localImagePath = FirestoreQueryHelper.resolveImage(
                    foodEntry = entry,
                    forList = true,
                    dao = imageTaskDao,
                    entryId = meal.entry.documentPath
                )

                val updatedEntry = entry.copy(
                    urlSmall = localImagePath,
                    urlLarge = localImagePath
                )

                // Replaces the item in place, so the order of foods is kept.
                iterator.set(updatedEntry)
            }
        }

        val newEntry = meal.entry.copy(foods = updatedFoods)
        return meal.copy(entry = newEntry)
    }

    /** Fasting before the entry: the time since the latest food entry of an earlier day. */
    suspend fun fastingDuration(userId: String, entry: Entry): Duration? = getFastingForEntry(userId, entry)

    /** The user's latest entry, or null when the user has none. */
    suspend fun latestEntryOrNull(userId: String): Flow<Entry?> = LatestEntryOrNullCoroutine(this, userId)()

    /** The user's latest entry, as it changes. */
    fun loadLastEntry(userId: String): Flow<Entry> = getLatestEntry(this, userId).filterNotNull()

    /** The summary lines of the entry's day. */
    suspend fun getDailySummaryForEntry(userId: String, entry: Entry): DailySummary =
        coroutineScope { getDailySummaryForEntry(this@TimelineInteractor, userId, entry) }

    /** The summary lines of the day that starts with the entry. */
    suspend fun getNextDaySummaryForEntry(userId: String, entry: Entry): DailySummary =
        coroutineScope { NextSummaryCoroutine(this@TimelineInteractor, userId, entry)(this) }

    /** The summary lines of the entry's week, the week starting on weekStart. */
    suspend fun getWeeklySummaryForEntry(userId: String, entry: Entry, weekStart: DayOfWeek): WeeklySummary =
        coroutineScope { WeekSummaryForEntry(this@TimelineInteractor, userId, entry, weekStart)(this) }
}
