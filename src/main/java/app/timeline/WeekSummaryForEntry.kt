/*
 * Builds a WeeklySummary by fetching the week's entries around one entry and splitting them into
 * food and liquid entries. Two lines are formatted concurrently in the caller's scope. The first
 * line joins a meal count and on-path percentage, an average meal interval and an average fasting
 * time. The second formats liquids, using the user's measurement system.
 */
package app.timeline

import app.model.Entry
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.DayOfWeek
import java.time.Duration
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class WeekSummaryForEntry(
  private val interactor: TimelineInteractor,
  private val entryId: String,
  private val entry: Entry,
  private val weekStart: DayOfWeek
) {

  suspend operator fun invoke(scope : CoroutineScope): WeeklySummary {
    val entries = interactor.timelineDataSource.getEntriesForWeek(entryId, entry, weekStart)
    val mealsEntries = entries.filter { it.type == EntryType.Food }
    val liquidEntries = entries.filter { it.type == EntryType.Liquid }

    val line1 = scope.async {
      with(interactor.summaryFormatter) {

        val entriesByDate = mealsEntries.groupBy { it.entryDate }

        val weeklyAvgTime = async {

          // Days with one meal have no interval and are skipped, so each remaining day adds one
          // average.
          val averageIntervals = entriesByDate.values
            .filter { it.size > 1 }
            .map { mealsOfDay ->
              interactor.averageInterval(mealsOfDay)
            }

          // Integer mean of per-day seconds, e.g. days of 3h and 4h give 12600s; 0 when no day had
          // two meals.
          val averageInterval = averageIntervals.fold(0L) { acc: Long, duration: Duration ->
            acc + duration.seconds
          }.let {
            if (averageIntervals.isNotEmpty()) {
              it / averageIntervals.count()
            } else 0
          }

          averageInterval
        }

        val weeklyAvgFasting = async {
          // Uses the first food entry of each date group, in fetched order, to ask for that day's
          // fasting duration.
          val averageFastingTimes = entriesByDate.map { (_, mealsOfDay) ->
            val firstFoodEntry = mealsOfDay.first()
            interactor.fastingDuration(entryId, firstFoodEntry)
          }

          // zero durations are left out of the average
          val withoutNulls = averageFastingTimes.filterNotNull().filter { !it.isZero }
          val ftimes = withoutNulls.fold(0L) { acc: Long, duration: Duration ->
            acc + duration.seconds
          }
          ftimes.let {
            // Divisor falls back to 1, so no usable durations yield 0 instead of dividing by zero.
            it / if (withoutNulls.count() >= 1) withoutNulls.count() else 1

          }
        }

        val numOnPath = mealsEntries.filter { it.pathType == PathType.ON }.count()
        val totalPublished = mealsEntries.count()
        // Float division, e.g. 2 of 3 on path gives floor(66.67) = 66; with no meals, 0/0 is NaN,
        // which converts to 0.
        val percentOfSessionsPublished = floor(numOnPath * 100f / totalPublished).toInt()

        val averageIntervalTime = Duration.ofSeconds(weeklyAvgTime.await())// entries type Food are grouped by date
          .averageIntervalFormat()
          .takeIf { !it.isBlank() }
          ?.let {
            context.getString(R.string.frequency, it)
          }

        val averageFastingTimes = Duration.ofSeconds(weeklyAvgFasting.await())
        val h = averageFastingTimes.toHours()
        // e.g. 5400s gives h=1 and m=30, so the text is "1h 30m"; under a minute gives empty text
        // and no fasting clause.
        val m = averageFastingTimes.minusHours(h).toMinutes()

        val fhText = if (h > 0) "${h}h ${m}m"
        else if (m > 0) "${m}m"
        else ""

        val sessionsCount = mealsEntries.count()
        val recap =
          context.resources.getQuantityString(
            R.plurals.week_recap_line_1,
            sessionsCount,
            sessionsCount,
            percentOfSessionsPublished
          )

        val averageFastTime = fhText.takeIf { !it.isBlank() }?.let {
          context.getString(R.string.fasting, it)
        }

        listOfNotNull(recap, averageIntervalTime, averageFastTime).joinToString(separator = " · ")
      }
    }

    val lineLiquids = scope.async {
      with(interactor.summaryFormatter) {
        val measurement = interactor.userDataSource.fetchMeasurementSystem()
        // The metric flag is true only for the Metric system.
        formatLiquids(liquidEntries, measurement == UserMeasurementSystem.Metric)
      }
    }

    return WeeklySummary(
      line1 = line1.await(),
      line3 = lineLiquids.await()
    )
  }
}
