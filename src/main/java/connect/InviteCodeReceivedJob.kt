/*
 * Appends an InviteCodeReceived event carrying the code to the main screen's events by replacing
 * the state with a copy.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.android.ui.friends.FriendsViewModel

internal fun inviteCodeReceived(viewModel: ConnectMainViewModel, inviteCode: String) {
    val state = viewModel.state.value.copy(
        events = viewModel.state.value.events + FriendsViewModel.InviteCodeReceived(inviteCode)
    )
    viewModel.state.value = state
}
