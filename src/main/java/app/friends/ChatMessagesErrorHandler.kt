/*
 * Logs a failure of the chat messages stream under the operation name. It then cancels the
 * producer with that error as the cause, which closes the stream.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.ChatMessage
import logging.AppLogger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class ChatMessagesErrorHandler(
    private val continuation: ProducerScope<List<Pair<ChatMessage, DocumentSnapshot>>>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        AppLogger.error(error, "loadChatMessages()")
        continuation.cancel("loadChatMessages()", error)
    }
}
