/*
 * Sends true if at least one snapshot carries data. An empty list, or snapshots that all lack
 * data, send false.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.channels.ProducerScope

internal class HasRelationsResult(
    private val continuation: ProducerScope<Boolean>
) : Function1<List<DocumentSnapshot>, Unit> {
    override fun invoke(snapshots: List<DocumentSnapshot>) {
        continuation.trySend(snapshots.any { it.data != null }).isSuccess
    }
}
