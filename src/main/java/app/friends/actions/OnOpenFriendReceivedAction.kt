/*
 * Opens a friend's details from an incoming OpenFriend. It loads the conversation by relation ID
 * and maps the friend's content type to a view index, then sends a show-details event.
 */
package app.friends.actions

import app.domain.LoadConversationSuspend
import com.melmevio.android.data.firebase.OpenFriend
import com.melmevio.android.ui.friends.FriendsViewModel
import dispatchers.DispatcherProvider
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun OnOpenFriendReceivedAction(
    friend: OpenFriend,
    model: FriendsViewModel,
) {
    // A missing relation ID ends the call quietly, and no event is sent.
    val relationID = friend.relationID ?: return

    // Only the call that builds the flow runs on IO. first() collects it in the caller's context,
    // and a null item sends nothing.
    withContext(DispatcherProvider.io) {
        LoadConversationSuspend(model.repository, relationID)()
    }.first()?.let { item ->
        val contentType = when (friend.contentType) {
            "profile" -> FriendVisibilityIndex.Profile
            "chat" -> FriendVisibilityIndex.Chat
            else -> FriendVisibilityIndex.Path
        }

        model.sendEvent(FriendsViewModel.ShowFriendDetails(item, contentType))
    }
}
