/*
 * Maps one conversation snapshot to a FriendListItem through FirebaseMappers, using the given user
 * id, and sends it to the producer.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.FriendListItem
import app.mealdetail.compose.FirebaseMappers
import kotlinx.coroutines.channels.ProducerScope

internal class ConversationMapper(
    private val userId: String,
    private val continuation: ProducerScope<FriendListItem?>
) : Function1<DocumentSnapshot, Unit> {
    override fun invoke(snapshot: DocumentSnapshot) {
        // A snapshot without data sends nothing, rather than null.
        val map = snapshot.data ?: return
        continuation.trySend(FirebaseMappers.friendListItemFromMap(map, userId, snapshot.id))
    }
}
