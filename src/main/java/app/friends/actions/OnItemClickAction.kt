/*
 * Handles a tap on a friend list item. The chat-opened handler runs on the IO dispatcher and
 * finishes before the details event is sent with the Path view.
 */
package app.friends.actions

import app.domain.ChatOpenedHandler
import com.melmevio.android.ui.friends.FriendsViewModel
import dispatchers.DispatcherProvider
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import kotlinx.coroutines.withContext

suspend fun OnItemClickAction(
    model: FriendsViewModel,
    item: FriendListItem,
) {
    withContext(DispatcherProvider.io) {
        ChatOpenedHandler(model.repository, item).onChatOpened()
    }
    model.sendEvent(FriendsViewModel.ShowFriendDetails(item, FriendVisibilityIndex.Path))
}
