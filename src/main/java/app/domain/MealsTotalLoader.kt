/*
 * Maps each date to the number of entries it holds; an empty list gives 0.
 */
package app.domain

import app.model.Entry
import java.time.LocalDate

class MealsTotalLoader() {
    suspend operator fun invoke(mealDetailed: Map<LocalDate, List<Entry>>): Map<LocalDate, Int> {
        return mealDetailed.mapValues { (date, meals) ->
            meals.size
        }
    }
}
