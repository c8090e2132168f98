package connect

import com.melmevio.shared.firebase.data.FriendListLastMeal

private class FriendLastMealSelectHandler(
    private val viewModel: ConnectMainViewModel,
) : (FriendListLastMeal) -> Unit {
    override fun invoke(item: FriendListLastMeal) {
        viewModel.state.value = viewModel.getState().copy(
            events = viewModel.getState().events
                .plus(
                    ConnectMainViewModel.ShowMealDetails(item),
                ),
        )
    }
}
