/*
 * Turns one access code document snapshot into a FriendAccessCode and sends it to the producer. A
 * document without data sends null.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.UserType
import com.google.firebase.auth.ktx.auth
import kotlinx.coroutines.channels.ProducerScope

internal class AccessCodeMapper(
    private val firebase: FriendsDataSourceFirebase,
    private val continuation: ProducerScope<FriendAccessCode?>
) : Function1<DocumentSnapshot, Unit> {
    override fun invoke(snapshot: DocumentSnapshot) {
        // With no signed-in user the id is empty, so the code counts as external unless the stored
        // userID is also an empty string.
        val userId = firebase.firebaseApp.auth.currentUser?.uid.orEmpty()
        val map = snapshot.data
        val item = map?.let {
            FriendAccessCode(
                code = snapshot.id,
                friendName = it["name"]?.toString(),
                avatarUrl = it["avatarURL"]?.toString(),
                isExternal = it["userID"] != userId,
                type = when ((it["type"] as? Long)?.toInt()) {
                    // The type is read only when stored as a Long: 1 means Coach, 2 means Org, and
                    // any other or missing value means User.
                    1 -> UserType.Coach
                    2 -> UserType.Org
                    else -> UserType.User
                }
            )
        }
        continuation.trySend(item).isSuccess
    }
}
