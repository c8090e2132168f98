/*
 * Logs a failure of the conversation stream under the operation name. It then cancels the producer
 * with that error as the cause.
 */
package app.friends

import com.melmevio.shared.firebase.data.FriendListItem
import logging.AppLogger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class ConversationErrorHandler(
    private val continuation: ProducerScope<FriendListItem?>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        AppLogger.error(error, "loadConversation()")
        continuation.cancel("loadConversation()", error)
    }
}
