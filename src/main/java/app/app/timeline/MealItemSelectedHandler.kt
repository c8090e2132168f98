/*
 * Invoking it sends a ShowMealDetails event built from the meal's entry: its document path, type,
 * the value of the lazy health-kit source, and its user id as the owner.
 */
package app.timeline

import com.melmevio.android.ui.timeline.TimelineViewModel

class MealItemSelectedHandler(
    private val viewModel: TimelineViewModel,
    private val item: Meal
) {
    suspend operator fun invoke() {
        item.entry.run {
            viewModel.sendEvent(
                ShowMealDetails(
                    documentPath,
                    type,
                    this.healthKitSourceLazy.value,
                    userId
                )
            )
        }
    }
}
