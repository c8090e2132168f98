/*
 * Builds the three summary lines for the day of an entry. It loads that day's entries through the
 * interactor, splits them into foods and liquids, and runs the date text, average meal interval,
 * meal line and liquid total as async jobs in the caller's scope. It awaits them into a
 * DailySummary. The meal line must wait for the interval job, since it uses that job's result.
 */
package app.timeline

import app.model.Entry
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.getDailySummaryForEntry(
    interactor: TimelineInteractor,
    today: String,
    entry: Entry
): DailySummary {
    val todayEntries = interactor.timelineDataSource.fetchEntriesForDay(today, entry)

    val foods: List<Entry> = todayEntries.filter { it.type == EntryType.Food }
    val liquids: List<Entry> = todayEntries.filter { it.type == EntryType.Liquid }

    // Parallel calculations using async
    val dateTextDeferred = async {
        interactor.summaryFormatter.formatDate(entry.entryDate)
    }

    val averageMealTimeDeferred = async {
        interactor.averageInterval(foods)
    }


    val mealsSummaryDeferred = async {
        // Suspends until the interval job finishes, so this job always runs after it.
        val frequency = interactor.summaryFormatter.formatDuration(averageMealTimeDeferred.await())
        val mealsOn = foods.count { it.pathType == PathType.ON }
        val mealsTotal = foods.size
        // Percent of ON meals is rounded down: 3 of 4 gives 75, and 2 of 3 gives 66. With no
        // foods, 0/0 is NaN, and toInt turns it into 0.
        val percent = kotlin.math.floor((mealsOn * 100f) / mealsTotal).toInt()
        // mealsTotal picks the plural form, then fills in total, percent and frequency.
        interactor.summaryFormatter.context.resources.getQuantityString(R.plurals.day_recap_summary, mealsTotal, mealsTotal, percent, frequency)
    }

    val liquidAmountDeferred = async {
        val measurementSystem = interactor.userDataSource.fetchMeasurementSystem()
        interactor.summaryFormatter.formatLiquids(liquids, measurementSystem == UserMeasurementSystem.Metric)
    }

    return DailySummary(
        line1 = dateTextDeferred.await(),
        line2 = mealsSummaryDeferred.await(),
        line3 = liquidAmountDeferred.await()
    )
}
