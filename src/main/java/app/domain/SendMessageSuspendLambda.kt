package app.domain

import com.melmevio.shared.firebase.data.UserType

internal suspend fun FriendsInteractor.sendMessage(
    friendId: String,
    messageText: String,
    messageData: UserType,
) {
    // Analytics runs only after sendText returns, so a thrown send records no event.
    messageRepository.sendText(friendId, messageText)
    analytics.trackMessageSent(messageData)
}
