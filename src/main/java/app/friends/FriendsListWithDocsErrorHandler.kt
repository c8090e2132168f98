/*
 * Logs a failure of the friends list stream that carries snapshots, under the operation name. It
 * then cancels that producer with the error as the cause.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.FriendListItem
import logging.AppLogger
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

internal class FriendsListWithDocsErrorHandler(
    private val continuation: ProducerScope<List<Pair<FriendListItem, DocumentSnapshot>>>
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        AppLogger.error(error, "loadFriendsList()")
        continuation.cancel("loadFriendsList()", error)
    }
}
