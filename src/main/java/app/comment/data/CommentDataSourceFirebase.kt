/*
 * Implements the comment store on Firestore, turning snapshot listeners into flows. Each listening
 * flow registers a listener and pushes results with trySend. It closes on a listener error and
 * removes the listener when collection stops. Writes first fetch the signed-in user's id, name and
 * avatar through the user repository, and they record failures with the crash reporter instead of
 * throwing. Reply counts depend on the privacy group the viewer has with the entry's owner.
 */
package app.comment.data

import app.crash.CrashReporter
import app.data.user.UserRepository
import app.di2.EntryUtils
import app.firestore2.FirestoreQueryHelper
import app.model.Comment
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.ktx.Firebase
import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.Reaction
import com.melmevio.shared.firebase.data.ReactionValue
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import mapping.fromMap
import app.mealdetail.compose.reactionFromMap

/**
 * Comments live under entriesByUsers/{ownerId}/entries/{entryId}/comments, each naming its thread
 * (the entry or the comment it answers); likes under the comment's reactions.
 */
class CommentDataSourceFirebase(
    @JvmField val firestore: FirebaseFirestore,
    @JvmField val logger: CrashReporter,
    private val userRepository: UserRepository,
) : CommentDataSource<Query> {

    /**
     * Every path goes through this collection, so a comment id only needs to be unique within its
     * entry.
     */
    private fun comments(ownerId: String, entryId: String) =
        firestore.collection("entriesByUsers").document(ownerId).collection("entries").document(entryId)
            .collection("comments")

    /**
     * Null ownerId or entryId become empty path segments. A null threadId filters on the entry id,
     * which selects the top-level comments, oldest first.
     */
    override fun createQuery(ownerId: String?, entryId: String?, threadId: String?): Query =
        comments(ownerId.orEmpty(), entryId.orEmpty())
            .whereEqualTo("threadID", threadId ?: entryId)
            .orderBy("creationDate", Query.Direction.ASCENDING)

    override fun loadComments(query: Query, userId: String?): Flow<Pair<List<Comment>, DocumentSnapshot?>> =
        callbackFlow { loadComments(this@CommentDataSourceFirebase, userId.orEmpty(), query) }

    /**
     * The privacy group the current user has with the entry's owner; null on the user's own entry.
     */
    suspend fun getPrivacyGroupsForQuery(ownerId: String): List<String>? {
        // Returns an empty list when nobody is signed in.
        val uid = Firebase.auth.currentUser?.uid ?: return emptyList()
        if (uid == ownerId) return null
        // Fetches every relation that lists the user, then keeps the first one that also lists the
        // owner.
        val relation = firestore.collection("rels").whereArrayContains("userIDs", uid).get().await()
            .documents.firstOrNull { (it.get("userIDs") as? List<*>)?.contains(ownerId) == true }
        // With no such relation, or one without privacyGroupByAssignedUser, the result is an empty
        // list. This list drives resolveFriendCount. With 3 replies and 2 private ones, coach or
        // an empty list gives 5, and any other group gives 3.
        return listOfNotNull(relation?.getString("privacyGroupByAssignedUser"))
    }

    // The owner and coaches see the private replies too.
    fun resolveFriendCount(privacyGroups: List<String>, replyCount: Int, privateReplyCount: Int): Int =
        if (privacyGroups.isEmpty() || "coach" in privacyGroups) replyCount + privateReplyCount else replyCount

    /**
     * A missing document has no data, so nothing is sent. A listener error closes the flow with
     * that error.
     */
    override fun loadComment(ownerId: String, entryId: String, commentId: String): Flow<Comment> = callbackFlow {
        val registration = FirestoreQueryHelper.listenToDocument(
            comments(ownerId, entryId).document(commentId),
            { snapshot -> snapshot.data?.let { trySend(fromMap(it, snapshot.id)) } },
            { close(it) },
            logger
        )
        // Keeps the flow open until the collector cancels, then detaches the listener so it stops
        // firing.
        awaitClose { registration.remove() }
    }

    /**
     * Listens to every reaction the signed-in user made in any reactions collection and keeps
     * those whose path lies under this entry's comments. Each change resends the full filtered
     * list.
     */
    override fun getComments(entryId: String): Flow<List<Reaction>> = callbackFlow {
        val uid = Firebase.auth.currentUser?.uid
        // With nobody signed in, no listener is registered, and the flow emits nothing until its
        // collector stops.
        val registration = uid?.let {
            FirestoreQueryHelper.listen(
                firestore.collectionGroup("reactions").whereEqualTo("userID", it),
                { documents ->
                    trySend(documents.filter { doc -> doc.reference.path.contains("/entries/$entryId/comments/") }
                        .mapNotNull { doc -> doc.data?.let { data -> reactionFromMap(data, doc.id) } })
                },
                { close(it) },
                logger
            )
        }
        awaitClose { registration?.remove() }
    }

    override suspend fun addComment(ownerId: String, entryId: String, message: String, threadId: String?) {
        // Does nothing when no user id is available. A missing name becomes an empty string, and
        // the avatar may stay null.
        val uid = userRepository.getUserId() ?: return
        val name = userRepository.loadUserNameAndEmail().firstOrNull()?.first.orEmpty()
        val avatar = userRepository.loadUserAvatar().firstOrNull()
        val comment = mapOf(
            "threadID" to (threadId ?: entryId),
            "rootThreadID" to entryId,
            "creationDate" to EntryUtils.toEpochSeconds(EntryUtils.utcNow()),
            "entryOwnerID" to ownerId,
            "name" to name,
            "userID" to uid,
            "avatarURL" to avatar,
            "text" to message,
            "privacyGroupIDs" to emptyList<String>(),
            "replyCount" to 0,
            "privateReplyCount" to 0,
        )
        // A failed write is recorded and swallowed, so the caller gets no error.
        runCatching { comments(ownerId, entryId).add(comment).await() }.onFailure { logger.recordException(it) }
    }

    override suspend fun updateReaction(ownerId: String, entryId: String, commentId: String, threadId: String?) {
        val uid = userRepository.getUserId() ?: return
        val name = userRepository.loadUserNameAndEmail().firstOrNull()?.first.orEmpty()
        val avatar = userRepository.loadUserAvatar().firstOrNull()
        val reaction = Reaction(
            commentId, AssignedType.Comment, EntryUtils.utcNow(), avatar, name, uid, ReactionValue.LIKE, null, threadId
        )
        runCatching {
            // document() makes a new generated id, so each call adds another reaction document
            // rather than changing an existing one. Failures are recorded, not thrown.
            comments(ownerId, entryId).document(commentId).collection("reactions").document()
                .set(reaction.toMap(), SetOptions.OVERWRITE).await()
        }.onFailure { logger.recordException(it) }
    }

    override fun deleteReaction(ownerId: String, entryId: String, commentId: String, reactionId: String) {
        // The returned task is neither awaited nor observed, so this returns before the delete
        // completes and reports no failure.
        firestore.runBatch { it.delete(comments(ownerId, entryId).document(commentId).collection("reactions").document(reactionId)) }
    }
}
