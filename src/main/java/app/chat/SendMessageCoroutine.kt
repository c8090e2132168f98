package app.chat

import app.domain.sendMessage
import com.melmevio.android.ui.friends.chat.ChatFragmentViewModel

/**
 * Sends the message through the repository unless it is blank.
 */
suspend fun ChatFragmentViewModel.SendMessageCoroutine(message: String) {
    // Empty or whitespace-only messages return without calling the repository.
    if (message.isNullOrBlank()) return
    repository.sendMessage(
        chatArgs.conversationId,
        message,
        chatArgs.friendListItem.friendUserType
    )
}
