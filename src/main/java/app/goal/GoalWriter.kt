/*
 * Writes the user's lifestyle goal to two places when a Firestore batch is run through it: the
 * profile's nested note field, and the open experiment found by a query. The owner supplies the
 * Firebase app whose Firestore is used.
 */
package app.goal

import app.account.UserDataSourceFirebase
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore

/**
 * Stores the user's lifestyle goal: meta.note of users/<uid>, and lifeStyleGoal of the user's
 * running experiment (the newest UserDataOfChallenges document without an endDate). Both writes are
 * issued on their own; the batch is not used.
 */
class GoalWriter(
    private val owner: UserDataSourceFirebase,
    private val userId: String,
    private val goal: String,
) : WriteBatch.Function {
    override fun apply(batch: WriteBatch) {
        val firestore = owner.firebaseAuthApp.firestore
        firestore.collection("users").document(userId).update(mapOf("meta.note" to goal))
        // The query yields at most one document, and with no running experiment the success
        // listener loops over nothing, so only the profile changes.
        firestore.collectionGroup("UserDataOfChallenges")
            .whereEqualTo("userID", userId)
            .whereEqualTo("endDate", null)
            .orderBy("startDate", Query.Direction.DESCENDING)
            .limit(1L)
            .get()
            .addOnSuccessListener { snapshot ->
                snapshot.documents.forEach { it.reference.update(mapOf("lifeStyleGoal" to goal)) }
            }
    }
}
