/*
 * Handles a reaction toggle on a last meal, with the outcome depending on premium status.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import app.ui.ShowAction

internal class LastMealReactionHandler(
    private val viewModel: ConnectMainViewModel,
) : (LastMealItem, Boolean) -> Unit {
    override fun invoke(item: LastMealItem, checked: Boolean) {
        // Premium users publish the item and its checked flag to mealReactions. Everyone else gets
        // a ShowAction event appended and no reaction is recorded.
        if (viewModel.getState().isPremiumUser)
            viewModel.mealReactions.value = Pair(item, checked)
        else
            viewModel.state.value = viewModel.getState().copy(
                events = viewModel.getState().events
                    .plus(ShowAction),
            )
    }
}
