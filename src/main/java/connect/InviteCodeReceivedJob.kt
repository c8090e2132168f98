package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.android.ui.friends.FriendsViewModel

internal fun inviteCodeReceived(viewModel: ConnectMainViewModel, inviteCode: String) {
    // Appends rather than replaces, so earlier pending events stay queued in order.
    val state = viewModel.state.copy(
        events = viewModel.state.events + FriendsViewModel.InviteCodeReceived(inviteCode)
    )
    viewModel.mutableState.value = state
}
