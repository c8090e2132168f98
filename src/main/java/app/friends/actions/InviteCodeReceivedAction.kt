/*
 * When invoked, sends the received invite code to the friends view model as an event.
 */
package app.friends.actions

import com.melmevio.android.ui.friends.FriendsViewModel

class InviteCodeReceivedAction(
    private val viewModel: FriendsViewModel,
    private val inviteCode: String
) {
    suspend operator fun invoke() {
        viewModel.sendEvent(FriendsViewModel.InviteCodeReceived(inviteCode))
    }
}
