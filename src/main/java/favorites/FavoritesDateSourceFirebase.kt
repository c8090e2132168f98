/*
 * Stores a signed-in user's favourite foods in Firestore under users/{uid}/favoriteEntries and
 * keeps favoriteEntriesCount on the user document in step. Creating reads the highest sequence,
 * then runs FavoriteCreationTransaction to write the entry, bump the count and queue image
 * uploads. Deleting removes the entry and decrements the count in one batch. Listing turns a live
 * ordered query into a Flow. Without a signed-in user, nothing is read or written, and creation
 * returns Result(false) with no message.
 */
package favorites

import android.net.Uri
import app.crash.CrashReporter
import app.data.FavoritesDataSource
import app.firestore2.FirestoreQueryHelper
import app.image.ImageTaskRepository
import logging.AppLogger
import app.mapping.favoriteFromMap
import app.model.FavouriteFood
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import app.image.ImageTask
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import com.melmevio.android.data.image.ImageType
import com.melmevio.android.data.image.TaskType
import java.time.Instant

class FavoritesDateSourceFirebase(
    val userSource: Firebase,
    val favoritesMapper: ImageTaskRepository,
    val executor: CrashReporter
) : FavoritesDataSource {
    /**
     * Any exception from the read or the transaction is logged and turned into Result(false)
     * carrying its message.
     */
    override suspend fun createNewItem(uri: Uri): UserNetworkRequestResponse {
        return try {
            val userId = userSource.auth.currentUser?.uid ?: return UserNetworkRequestResponse.Result(false)
            val firestore = userSource.firestore
            val workspaceRef = firestore.collection("users").document(userId)
            // document() only generates a fresh id locally; the entry itself is written inside the
            // transaction.
            val newFavoriteRef = workspaceRef.collection("favoriteEntries").document()
            val latestDoc = workspaceRef
                .collection("favoriteEntries")
                .orderBy("sequence", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .await()
                .documents
                .firstOrNull()
            // If the latest sequence is 4, the new entry gets 5. With no entries, or a latest
            // document without data, it gets 0. Only the sequence of the mapped result is used, so
            // the id argument has no effect.
            val nextSequence = latestDoc
                ?.data
                ?.let { data -> favoriteFromMap(data, "").sequence + 1 }
                ?: 0L
            // Awaiting makes a failed transaction throw into the catch below, so success is
            // reported only after the commit.
            userSource.firestore.runTransaction(
                FavoriteCreationTransaction(
                    workspaceRef = workspaceRef,
                    newFavoriteRef = newFavoriteRef,
                    nextSequence = nextSequence,
                    favoritesDataSource = this,
                    userId = userId,
                    fileUri = uri
                )
            ).await()
            UserNetworkRequestResponse.Result(true)
        } catch (error: Throwable) {
            AppLogger.instance.error(error)
            UserNetworkRequestResponse.Result(false, error.message)
        }
    }

    /**
     * Returns silently when signed out and reports nothing to the caller either way.
     */
    override suspend fun deleteItem(item: FavouriteFood) {
        val userId = userSource.auth.currentUser?.uid ?: return
        val firestore = userSource.firestore
        val workspaceRef = firestore.collection("users").document(userId)
        val entryRef = workspaceRef.collection("favoriteEntries").document(item.id)
        // Deleting a missing document succeeds in Firestore, so an id with no entry still
        // decrements the count.
        firestore.batch()
            .delete(entryRef)
            // The decrement is applied by Firestore to the stored value, not computed from a local
            // copy.
            // The count update requires the user document to exist. It is sent with the deletion in
            // the same write call.
            .update(workspaceRef, mapOf<String, Any>("favoriteEntriesCount" to FieldValue.increment(-1L)))
            // The write is started but not awaited
            .commit()
    }

    /**
     * When signed out, no listener is registered, so the flow stays open without emitting until
     * its collector cancels.
     */
    override suspend fun listFavorites(): Flow<List<FavouriteFood>> = callbackFlow {
        val userId = userSource.auth.currentUser?.uid
        var registration: ListenerRegistration? = null
        if (userId != null) {
            val query = userSource.firestore
                .collection("users")
                .document(userId)
                .collection("favoriteEntries")
                .orderBy("sequence", Query.Direction.ASCENDING)
            // Each snapshot emits a freshly built list of all current entries, which replaces the
            // previous emission. A listen error cancels the producer with that error as cause,
            // ending the flow and running awaitClose.
            registration = FirestoreQueryHelper.listen(query, onResult = { documents ->
                val mapped = mutableListOf<FavouriteFood>()
                for (document in documents) {
                    val data = document.data
                    // Documents without data are skipped instead of failing the whole list.
                    val favourite = data?.let { favoriteFromMap(it, document.id) }
                    if (favourite != null) {
                        mapped.add(favourite)
                    }
                }
                trySend(mapped)
            }, onError = { error ->
                    cancel("listFavorites", error)
                }, executor = executor)
        }
        // Suspends until the collector cancels or an error cancels the flow, then detaches the
        // listener; registration is null when signed out.
        awaitClose {
            AppLogger.instance.debug("awaitClose listFavorites()")
            registration?.remove()
        }
    }
}

/**
 * Adds the favourite at the given sequence, counts it on the user, and queues the photo's uploads,
 * whose download URLs then land in the favourite's downloadURL_1080 and downloadURL_240.
 */
private class FavoriteCreationTransaction(
    private val workspaceRef: DocumentReference,
    private val newFavoriteRef: DocumentReference,
    private val nextSequence: Long,
    private val favoritesDataSource: FavoritesDateSourceFirebase,
    private val userId: String,
    private val fileUri: Uri,
) : Transaction.Function<Unit> {
    /**
     * The entry stores epoch seconds and the sequence computed before the transaction. If the user
     * document is missing, the update fails the transaction and createNewItem returns
     * Result(false).
     */
    override fun apply(transaction: Transaction) {
        // For user u1 and entry id abc, the 240 task uploads to /images/u1/favorites/abc_240 and
        // fills downloadURL_240.
        val imagePath = "favorites/${newFavoriteRef.id}"
        transaction.set(
            newFavoriteRef,
            mapOf("image_path" to imagePath, "date" to Instant.now().epochSecond, "sequence" to nextSequence)
        )
        transaction.update(workspaceRef, "favoriteEntriesCount", FieldValue.increment(1L))
        // The small size first: while the large one waits, Done says the image isn't available yet.
        listOf("240", "1080").forEach { size ->
            favoritesDataSource.favoritesMapper.addTask(
                ImageTask(
                    taskType = TaskType.UPDATE,
                    imageType = ImageType.FAVORITE,
                    imageLocalPath = fileUri.path.orEmpty(),
                    imageRemotePath = "/images/$userId/${imagePath}_$size",
                    documentPath = newFavoriteRef.path,
                    fieldPath = "downloadURL_$size",
                )
            )
        }
    }
}
