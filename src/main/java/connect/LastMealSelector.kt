/*
 * Turns a tapped last meal into a ShowMealCommentsKey event appended to the view model's state. It
 * keeps the events already queued.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import app.ui.ShowMealCommentsKey

class LastMealSelector(private val viewModel: ConnectMainViewModel) : (LastMealItem) -> Unit {
    override fun invoke(item: LastMealItem) {
        val meal = item.lastMeal
        // A meal without a document path returns early, and no event is queued.
        val documentPath = meal.documentPath ?: return
        // Queues this meal's owner-and-path key, so the fragment opens the meal's comments.
        viewModel.state.value = viewModel.state.value.copy(
            events = viewModel.state.value.events + ShowMealCommentsKey(
                ownerId = meal.userId,
                documentPath = documentPath
            )
        )
    }
}
