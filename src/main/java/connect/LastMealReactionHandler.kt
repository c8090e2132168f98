package connect

import app.ui.ShowAction

private class LastMealReactionHandler(
    private val viewModel: ConnectMainViewModel,
) : (LastMealItem, Boolean) -> Unit {
    override fun invoke(item: LastMealItem, checked: Boolean) {
        if (viewModel.getState().isPremiumUser)
            viewModel.events.value = Pair(item, checked)
        else
            viewModel.state.value = viewModel.getState().copy(
                events = viewModel.getState().events
                    .plus(ShowAction),
            )
    }
}
