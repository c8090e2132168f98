package app.comment.data

import app.model.Comment
import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.flow.Flow

/**
 * Comments on an entry and replies in a comment's thread, with their reactions. Q is the query a
 * comment page is read with.
 */
interface CommentDataSource<Q> {
    fun createQuery(userId: String?, primaryPath: String?, secondaryPath: String?): Q

    fun loadComments(query: Q, userId: String?): Flow<Pair<List<Comment>, DocumentSnapshot?>>

    fun loadComment(mealId: String, mealOwnerId: String, commentId: String): Flow<Comment>

    /** Reactions on the entry or, with a thread id, on that thread. */
    fun getComments(targetEntryId: String): Flow<List<Reaction>>

    suspend fun addComment(ownerId: String, entryId: String, message: String, threadId: String?)

    suspend fun updateReaction(ownerId: String, entryId: String, commentId: String, threadId: String?)

    suspend fun deleteReaction(ownerId: String, entryId: String, commentId: String, reactionId: String)
}
