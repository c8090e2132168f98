/*
 * Logs under the loadFriendsList name, then detaches the listener of the stream that carries
 * snapshots. A null registration only logs.
 */
package app.friends

import com.google.firebase.firestore.ListenerRegistration
import logging.AppLogger

internal class FriendsListWithDocsListenerRemover(
    private val registration: ListenerRegistration?
) : Function0<Unit> {
    override fun invoke() {
        AppLogger.debug("awaitClose loadFriendsList()")
        registration?.remove()
    }
}
