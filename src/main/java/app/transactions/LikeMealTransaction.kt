/*
 * Runs inside a Firestore transaction and keeps two documents in step: the reaction document in
 * the meal's reactions subcollection, and its copy on the relation document in rels, keyed by the
 * reacting user's ID. Liking writes both. Unliking deletes both, or only the copy when the
 * reaction has no ID. All writes are queued on the given transaction, so they commit together or
 * not at all.
 */
package app.transactions

import app.friends.FriendsDataSourceFirebase
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.Reaction

/**
 * Likes (or unlikes) a friend's meal: the reaction under
 * entriesByUsers/{ownerId}/entries/{assignedId}/reactions and its copy on the relation's last meal.
 */
class LikeMealTransaction(
    private val dataSource: FriendsDataSourceFirebase,
    private val ownerId: String,
    private val reaction: Reaction,
    private val isChecked: Boolean,
    private val friend: FriendListItem,
) : Transaction.Function<Unit> {

    override fun apply(transaction: Transaction) {
        val firestore = Firebase.firestore
        val relation = firestore.collection("rels").document(friend.id)
        val field = "lastMealData.reactions.${reaction.userID}"
        if (isChecked) {
            val ref = firestore.collection("entriesByUsers").document(ownerId).collection("entries")
                .document(reaction.assignedId).collection("reactions").document()
            transaction.set(ref, reaction.copy(id = ref.id).toMap())
            // The copy stores the same map, with the same ID, that the reaction document gets.
            transaction.update(relation, field, reaction.copy(id = ref.id).toMap())
        } else {
            // Without an ID there is no reaction document to name, so only the relation's field is
            // removed.
            reaction.id?.let {
                transaction.delete(
                    firestore.collection("entriesByUsers").document(ownerId).collection("entries")
                        .document(reaction.assignedId).collection("reactions").document(it)
                )
            }
            // FieldValue.delete() removes the user's key from the reactions map instead of setting
            // it to null.
            transaction.update(relation, field, FieldValue.delete())
        }
    }
}
