/*
 * Maps friends list snapshots to FriendListItem values, each paired with its source snapshot, and
 * skips documents without data. Unlike FriendsListMapper, it keeps items that have no lastMeal.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.FriendListItem
import app.mealdetail.compose.FirebaseMappers
import kotlinx.coroutines.channels.ProducerScope

internal class FriendsListWithDocsMapper(
    private val continuation: ProducerScope<List<Pair<FriendListItem, DocumentSnapshot>>>,
    private val userId: String
) : Function1<List<DocumentSnapshot>, Unit> {
    override fun invoke(snapshots: List<DocumentSnapshot>) {
        // An empty batch still sends an empty list.
        continuation.trySend(
            snapshots.mapNotNull { snapshot ->
                snapshot.data?.let {
                    Pair(FirebaseMappers.friendListItemFromMap(it, userId, snapshot.id), snapshot)
                }
            }
        ).isSuccess
    }
}
