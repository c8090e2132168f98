/*
 * Implements a callback that asks the screen to show a meal's details by adding a ShowMealDetails
 * event, which carries the chosen meal, to the view model's state.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.shared.firebase.data.FriendListLastMeal

internal class FriendLastMealSelectHandler(
    private val viewModel: ConnectMainViewModel,
) : (FriendListLastMeal) -> Unit {
    override fun invoke(item: FriendListLastMeal) {
        // Existing events are kept and the new one goes last, so two quick taps queue two events.
        viewModel.state.value = viewModel.getState().copy(
            events = viewModel.getState().events
                .plus(
                    ConnectMainViewModel.ShowMealDetails(item),
                ),
        )
    }
}
