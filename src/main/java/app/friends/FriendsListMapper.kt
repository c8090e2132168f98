/*
 * Maps each friends list snapshot that has data to a FriendListItem. Only items with a lastMeal
 * are sent, so friends without one are left out.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.FriendListItem
import app.mealdetail.compose.FirebaseMappers
import kotlinx.coroutines.channels.ProducerScope

internal class FriendsListMapper(
    private val continuation: ProducerScope<List<FriendListItem>>,
    private val userId: String
) : Function1<List<DocumentSnapshot>, Unit> {
    override fun invoke(snapshots: List<DocumentSnapshot>) {
        // An empty or fully filtered batch still sends an empty list.
        continuation.trySend(
            snapshots.mapNotNull { snapshot ->
                snapshot.data?.let { FirebaseMappers.friendListItemFromMap(it, userId, snapshot.id) }
            }.filter { it.lastMeal != null }
        ).isSuccess
    }
}
