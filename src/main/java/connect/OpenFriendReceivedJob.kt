/*
 * Waits for the first value of the friend's observed flow and queues a ShowFriendDetails event on
 * the main screen state, choosing the section from contentType.
 */
package connect

import com.melmevio.android.data.firebase.OpenFriend
import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.android.ui.friends.FriendsViewModel
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun openFriendReceived(friend: OpenFriend, model: ConnectMainViewModel) {
    val friendID = friend.relationID
    // Nothing is queued without a relation id, or when the flow completes without emitting.
    if (friendID != null) {
        val conversation = model.repository.observeFriend(friendID).firstOrNull()
        if (conversation != null) {
            val name = friend.contentType
            // The match is case sensitive, so for example "Chat" falls to Path, as do any other
            // value and null.
            val showChat = if (name != null) {
                when (name) {
                    "chat" -> FriendVisibilityIndex.Chat
                    "profile" -> FriendVisibilityIndex.Profile
                    else -> FriendVisibilityIndex.Path
                }
            } else {
                FriendVisibilityIndex.Path
            }
            val state = model.state.value.copy(
                events = model.state.value.events + FriendsViewModel.ShowFriendDetails(conversation, showChat)
            )
            model.state.value = state
        }
    }
}
