package favorites

import android.net.Uri
import app.context.AppContext
import app.crash.CrashReporter
import app.data.FavoritesDataSource
import app.firebase.connection
import app.firebase.session
import app.firestore2.FirestoreQueryHelper
import app.image.ImageTaskRepository
import logging.AppLogger
import app.mapping.Helpers
import app.model.FavouriteFood
import app.mutation.DocumentDeletion
import app.mutation.DocumentWrite
import app.mutation.Precondition
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

class FavoritesDateSourceFirebase(
    val userSource: AppContext,
    val favoritesMapper: ImageTaskRepository,
    val executor: CrashReporter
) : FavoritesDataSource {
    override suspend fun createNewItem(uri: Uri): UserNetworkRequestResponse {
        return try {
            // With no signed-in user this returns a failed result without reading or writing
            // anything.
            val userId = userSource.session.user?.uid ?: return UserNetworkRequestResponse.Result(false)
            val firestore = userSource.connection
            val workspaceRef = firestore.collection("users").document(userId)
            val newFavoriteRef = workspaceRef.collection("favoriteEntries").document()
            // Reads only the one entry with the highest sequence, or none if the collection is
            // empty.
            val latestDoc = workspaceRef
                .collection("favoriteEntries")
                .orderBy("sequence", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .await()
                .documents
                .firstOrNull()
            // The new entry goes one past the highest sequence, so the latest sequence 4 gives 5.
            // An empty collection starts at 0. The empty id is passed because only the sequence is
            // read here.
            val nextSequence = latestDoc
                ?.data
                ?.let { data -> Helpers.favoriteFromMap(data, "").sequence + 1 }
                ?: 0L
            userSource.connection.f(
                FavoriteCreationTransaction(
                    workspaceRef = workspaceRef,
                    newFavoriteRef = newFavoriteRef,
                    nextSequence = nextSequence,
                    favoritesDataSource = this,
                    userId = userId,
                    fileUri = uri
                )
            )
            UserNetworkRequestResponse.Result(true)
        } catch (error: Throwable) {
            AppLogger.instance.error(error)
            UserNetworkRequestResponse.Result(false, error.message)
        }
    }

    override suspend fun deleteItem(item: FavouriteFood) {
        // With no signed-in user this returns without writing.
        val userId = userSource.session.user?.uid ?: return
        val firestore = userSource.connection
        val workspaceRef = firestore.collection("users").document(userId)
        val entryRef = workspaceRef.collection("favoriteEntries").document(item.id)
        firestore.d()
        val mutations = mutableListOf<DocumentWrite>()
        firestore.g(entryRef)
        // The deletion has no precondition, so a missing entry still goes through.
        mutations.add(DocumentDeletion(entryRef.a, Precondition.NONE))
        // The decrement is applied by Firestore to the stored value, not computed from a local
        // copy.
        val mergeFields = mapOf<String, Any?>(
            Pair("favoriteEntriesCount", FieldValue.increment(-1L))
        )
        val parsed = firestore.g.parseUpdateData(mergeFields)
        firestore.g(workspaceRef)
        // The count update requires the user document to exist. It is sent with the deletion in
        // the same write call.
        mutations.add(parsed.toWrite(workspaceRef.a, Precondition.exists(true)))
        // The write is started but not awaited
        if (mutations.isNotEmpty()) {
            firestore.i.write(mutations)
        } else {
            Tasks.forResult(null)
        }
    }

    /**
     * With no signed-in user no listener is attached. The flow then emits nothing and stays open
     * until the collector stops.
     */
    override suspend fun listFavorites(): Flow<List<FavouriteFood>> = callbackFlow {
        val userId = userSource.session.user?.uid
        var registration: ListenerRegistration? = null
        if (userId != null) {
            val query = userSource.connection
                .collection("users")
                .document(userId)
                .collection("favoriteEntries")
                .orderBy("sequence", Query.Direction.ASCENDING)
            // Each snapshot emits the whole list in ascending sequence, skipping documents without
            // data. A listener error cancels the flow with that error.
            registration = FirestoreQueryHelper.listen(query, onSuccess = { documents ->
                val mapped = mutableListOf<FavouriteFood>()
                for (document in documents) {
                    val data = document.data
                    val favourite = data?.let { Helpers.favoriteFromMap(it, document.id) }
                    if (favourite != null) {
                        mapped.add(favourite)
                    }
                }
                trySend(mapped)
            }, onError = { error ->
                    cancel("listFavorites", error)
                }, executor = executor)
        }
        // Runs when collection stops. The registration is null if no listener was attached.
        awaitClose {
            AppLogger.instance.debug("awaitClose listFavorites()")
            registration?.remove()
        }
    }
}
