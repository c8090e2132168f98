/*
 * For each key of the map, averages the per-date mean meal intervals that profileInteractor
 * computes, counting only dates whose interval is non-zero.
 */
package app.domain

import app.model.Entry
import java.time.Duration
import java.time.LocalDate

class DetailedMealFrequencyLoader(private val profileInteractor: ProfileInteractor) {

    suspend operator fun invoke(mealDetailed: Map<LocalDate, List<Entry>>): Map<LocalDate, Duration> {
        return mealDetailed.mapValues { (_, meals) ->
            // One average interval per day; days without an interval don't count towards the mean
            val dailyFrequencies = meals.groupBy { it.date }.map { (_, dayMeals) ->
                profileInteractor.calculateAverageMealFrequency(dayMeals.sortedBy { it.time })
            }
            // Dates at 2h, zero and 4h give 21600 s / 2 = 3h; if no date is non-zero the divisor
            // stays 1, so the result is zero, and integer division drops leftover seconds.
            val daysWithInterval = dailyFrequencies.count { !it.isZero }.coerceAtLeast(1)
            Duration.ofSeconds(dailyFrequencies.sumOf { it.seconds } / daysWithInterval)
        }
    }
}
