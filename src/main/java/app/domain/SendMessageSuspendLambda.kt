package app.domain

import com.melmevio.shared.firebase.data.UserType

internal suspend fun FriendsInteractor.sendMessage(
    friendId: String,
    messageText: String,
    messageData: UserType,
) {
    // Analytics runs only after sendMessage returns, so a thrown send records no event.
    friendsDataSource.sendMessage(friendId, messageText)
    analyticsManager.trackMessageSent(messageData)
}
