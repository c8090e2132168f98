package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import app.ui.ShowAction

internal class LastMealReactionHandler(
    private val viewModel: ConnectMainViewModel,
) : (LastMealItem, Boolean) -> Unit {
    override fun invoke(item: LastMealItem, checked: Boolean) {
        if (viewModel.currentState().isPremiumUser)
            viewModel.mealReactions.value = Pair(item, checked)
        else
            viewModel.state.value = viewModel.currentState().copy(
                events = viewModel.currentState().events
                    .plus(ShowAction),
            )
    }
}
