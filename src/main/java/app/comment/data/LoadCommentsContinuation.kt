/*
 * Streams comment pages into a producer channel from a Firestore query listener. The privacy
 * groups for the path are fetched once before listening begins. Each snapshot batch is mapped to
 * Comment objects, each with a computed flagCount, and sent paired with the batch's last document.
 * A listener failure is logged and cancels the producer with that cause. The listener stays
 * registered until the channel closes.
 */
package app.comment.data

import app.model.Comment
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import listeners.listen
import logging.AppLogger
import mapping.fromMap

suspend fun ProducerScope<Pair<List<Comment>, DocumentSnapshot?>>.loadComments(
    dataSource: CommentDataSourceFirebase,
    path: String,
    firestore: Query
) {
    val scope = this

    // Fetched a single time before listening, so every batch uses the same groups. A null result
    // becomes an empty list.
    val privacyGroups =
        dataSource.getPrivacyGroupsForQuery(path)
            ?: emptyList()

    val registration = firestore.listen(
        // sends each batch of snapshots as comments plus the last document
        continuation = {
            val comments = it.map { doc ->
                val comment = doc.data
                    ?.let { data ->
                        val commentId = doc.id
                        // Documents whose data is null map to null and are dropped by
                        // filterNotNull below.
                        fromMap(data, commentId)
                            .apply {
                                // flagCount is derived from the privacy groups together with the
                                // comment's replyCount and privateReplyCount.
                                this.flagCount =
                                    dataSource.resolveFriendCount(
                                        privacyGroups,
                                        replyCount,
                                        privateReplyCount
                                    )
                            }
                    }
                comment
            }
                .filterNotNull()

            val lastDocument = it.lastOrNull()

            val tuple = comments to lastDocument

            scope.trySend(tuple)
        },
        // logs the error and cancels the producer
        onFailure = {
            AppLogger.error(it, "loadComments()")
            scope.cancel("loadComments()", it)
        },
        logger = dataSource.logger
    )

    // keep the listener until the channel closes
    awaitClose {
        // Removing the registration when the channel closes stops further snapshot callbacks.
        registration.remove()
    }
}
