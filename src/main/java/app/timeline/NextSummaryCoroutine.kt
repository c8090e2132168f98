/*
 * Builds a two-line daily summary for one entry's day. It loads that day's entries and fetches the
 * fasting duration for the first food entry, which may be absent. It then formats the fasting text
 * and the date text concurrently in the given scope before combining them into a DailySummary.
 */
package app.timeline

import app.model.Entry
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class NextSummaryCoroutine(
    private val interactor: TimelineInteractor,
    private val userId: String,
    private val entry: Entry
) {
    suspend operator fun invoke(scope: CoroutineScope): DailySummary = with(scope) {
        val dayEntries = interactor.timelineDataSource.getDayEntries(userId, entry)
        val foodEntry = dayEntries.firstOrNull { it.type == EntryType.Food }

        val fastingForDay = async { interactor.getFastingForEntry(userId, foodEntry) }

        val line1 = async line1@{
            val duration = fastingForDay.await()
            val ctx = interactor.summaryFormatter.context
            when {
                // A null duration selects the still-fasting text, and a zero duration selects the
                // back-on-track text.
                duration == null -> ctx.resources.getString(R.string.still_fasting)
                duration == Duration.ZERO -> ctx.resources.getString(R.string.you_are_back_on_track)
                else -> {
                    val hours = duration.toHours()
                    // Example: 2h30m gives hours 2 and minutes 30; 45m gives hours 0, so the
                    // minutes-only string is used.
                    val minutes = duration.minusHours(hours).toMinutes()
                    if (hours > 0) {
                        ctx.getString(R.string.fasting_hours, hours, minutes)
                    } else {
                        ctx.getString(R.string.fasting_minutes, minutes)
                    }
                }
            }
        }

        val line2 = async line2@{
            val time = entry.entryDate
            val ctx = interactor.summaryFormatter.context
            when (time) {
                // Compared with the device's current date, so the label changes at local midnight.
                LocalDate.now() -> ctx.resources.getString(R.string.today)
                LocalDate.now().minusDays(1) -> ctx.resources.getString(R.string.yesterday)
                else -> interactor.summaryFormatter.formatDate(time)
            }
        }

        DailySummary(line1.await(), line2.await(), null)
    }
}
