/*
 * Declares how comments on an entry are loaded and posted and how they are liked. Q ties the query
 * built by createQuery to the loadComments of the same implementation.
 */
package app.comment.data

import app.model.Comment
import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.flow.Flow

/**
 * Comments on a meal entry and their likes; Q is the store's query type.
 */
interface CommentDataSource<Q> {
    // The comments of ownerId's entry whose thread is threadId (the entry itself for top-level ones).
    fun createQuery(ownerId: String?, entryId: String?, threadId: String?): Q

    // Each result: the comments of one page and the last document, the cursor of the next page.
    fun loadComments(query: Q, userId: String?): Flow<Pair<List<Comment>, DocumentSnapshot?>>

    /**
     * Emits the comment again each time it changes.
     */
    fun loadComment(ownerId: String, entryId: String, commentId: String): Flow<Comment>

    // The current user's likes on the comments of an entry.
    fun getComments(entryId: String): Flow<List<Reaction>>

    suspend fun addComment(ownerId: String, entryId: String, message: String, threadId: String?)

    suspend fun updateReaction(ownerId: String, entryId: String, commentId: String, threadId: String?)

    /**
     * Unlike the other writes, this is not a suspend function, so callers cannot wait on it here.
     */
    fun deleteReaction(ownerId: String, entryId: String, commentId: String, reactionId: String)
}
