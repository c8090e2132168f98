package app.domain

import com.melmevio.shared.firebase.data.FriendListItem

class ChatOpenedHandler(
    private val interactor: FriendsInteractor,
    private val item: FriendListItem
) {
    /**
     * Marks the chat opened before the friend list is refreshed.
     */
    suspend fun onChatOpened() {
        interactor.markChatOpened(item)
        interactor.friendsDataSource.updateFriendsList(item.friendListMembers)
    }
}
