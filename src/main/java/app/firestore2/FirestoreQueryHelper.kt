/*
 * Wraps Firestore snapshot listeners so that failures are logged and sent to the crash reporter,
 * turns a document listener into a flow, and maps notification documents. Document and query
 * listeners go through ResponseCallback, except listenToQuery, which logs inline and passes the
 * whole QuerySnapshot. Each listener call returns a ListenerRegistration that the caller must
 * remove to stop updates. Every refresh entry point enqueues the single image-upload worker, and
 * resolveImageUrl looks up a queued photo's local file.
 */
package app.firestore2

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crash.CrashReporter
import app.image.ImageTaskRepository
import app.mapping.messageFromMap
import app.model.FoodEntry
import app.model.Notification
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.melmevio.android.data.image.ImageType
import com.melmevio.android.domain.ImageTaskWorker
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import logging.AppLogger

/**
 * Snapshot listeners for the data sources, through ResponseCallback: a listener error or a failing
 * callback is logged and reported; a document reaches its callback as the snapshot, a query as its
 * documents (listenToQuery hands on the whole QuerySnapshot).
 */
object FirestoreQueryHelper {

    /**
     * The ResponseCallback is registered through a cast to a document listener; the registration
     * stays live until removed.
     */
    fun observeDocument(
        docRef: DocumentReference,
        onData: (DocumentSnapshot) -> Unit,
        onError: (Throwable) -> Unit,
        dispatcher: CrashReporter,
    ): ListenerRegistration =
        docRef.addSnapshotListener(ResponseCallback(dispatcher, onError, onData, 0) as EventListener<DocumentSnapshot>)

    /**
     * Same as observeDocument, under the callers' names.
     */
    fun listenToDocument(
        firestore: DocumentReference,
        onSuccess: (DocumentSnapshot) -> Unit,
        onError: (Throwable) -> Unit,
        dispatcher: CrashReporter,
    ): ListenerRegistration = observeDocument(firestore, onSuccess, onError, dispatcher)

    fun observeQuery(
        query: Query,
        onData: (List<DocumentSnapshot>) -> Unit,
        onError: (Throwable) -> Unit,
        dispatcher: CrashReporter,
    ): ListenerRegistration =
        query.addSnapshotListener(ResponseCallback(dispatcher, onError, onData, 1) as EventListener<QuerySnapshot>)

    /**
     * Same as observeQuery, under the callers' names.
     */
    fun listen(
        entriesQuery: Query,
        onResult: (List<DocumentSnapshot>) -> Unit,
        onError: (Throwable) -> Unit,
        executor: CrashReporter,
    ): ListenerRegistration = observeQuery(entriesQuery, onResult, onError, executor)

    /**
     * A listener error is logged and recorded; a snapshot goes to onSuccess, and anything thrown
     * there is caught, logged and recorded so it never leaves the Firestore callback.
     */
    fun listenToQuery(
        firestore: Query,
        onSuccess: (QuerySnapshot) -> Unit,
        onError: (Throwable) -> Unit,
        dispatcher: CrashReporter,
    ): ListenerRegistration = firestore.addSnapshotListener { snapshot, error ->
        if (error != null) {
            AppLogger.logError(error)
            dispatcher.recordException(error)
        }
        // Checked apart from the error, since the listener receives either a snapshot or an error.
        if (snapshot != null) {
            runCatching { onSuccess(snapshot) }.onFailure {
                AppLogger.logError(it)
                dispatcher.recordException(it)
            }
        }
    }

    /** Every snapshot of the document, until the collector stops. */
    fun documentFlow(docRef: DocumentReference, crashlytics: CrashReporter): Flow<DocumentSnapshot> = callbackFlow {
        // trySend does not suspend inside the listener; a listener error closes the flow with that
        // throwable, so the collector sees it thrown.
        val registration = observeDocument(docRef, { trySend(it) }, { close(it) }, crashlytics)
        // Keeps the flow open until the collector cancels, then removes the Firestore listener;
        // callbackFlow requires this block.
        awaitClose { registration.remove() }
    }

    /** Notification documents that do not read as a notification are left out. */
    fun mapNotifications(documents: List<DocumentSnapshot>): List<Notification> =
        documents.mapNotNull { doc ->
            doc.data?.let { data -> runCatching { messageFromMap(data, doc.id) }.getOrNull() }
        }

    /**
     * The entry id is the document path the image task must match.
     */
    suspend fun resolveImage(foodEntry: FoodEntry, forList: Boolean, dao: ImageTaskRepository, entryId: String): String =
        resolveImageUrl(foodEntry, forList, dao, entryId)

    // The listeners above read Firestore on every change, so what a start, a new user, a cleared
    // cache or a refresh has to do is the photos' queue: each follows image tasks queued (a
    // meal's, a favourite's, an experiment's) and runs the image worker, which uploads them.
    fun initialize(context: Context) = startImageTasks(context)

    fun onNewUser(context: Context) = startImageTasks(context)

    fun invalidateCache(context: Context) = startImageTasks(context)

    fun refresh(context: Context) = startImageTasks(context)

    fun refreshQueries(context: Context) = startImageTasks(context)

    fun refreshFavorites(context: Context) = startImageTasks(context)

    /** One run at a time: a new one takes over from one that waits or goes, and runs every queued task. */
    private fun startImageTasks(context: Context) {
        // The worker's class name is the unique work key, so all six entry points share one slot;
        // REPLACE cancels a waiting or running run and queues a fresh one.
        WorkManager.getInstance(context).enqueueUniqueWork(
            ImageTaskWorker::class.java.name, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(ImageTaskWorker::class.java)
        )
    }
}

/**
 * The local file of a photo whose upload is still queued: the path of the entry's image task for
 * the small (list) or the large download URL of this food; "" when no task waits for it.
 */
suspend fun resolveImageUrl(food: FoodEntry, forList: Boolean, tasks: ImageTaskRepository, documentPath: String): String {
    // For food id f1 the list looks for "foods.f1.downloadURL_240", the detail for
    // "foods.f1.downloadURL_1080".
    val field = "foods." + food.id + "." + if (forList) "downloadURL_240" else "downloadURL_1080"
    // Reads the task list once, so a task queued later is not seen. A match needs an entry image,
    // the exact document path and a field path holding the field; a matching task without a local
    // path also gives "".
    return tasks.observeTasks().first()
        .firstOrNull { it.imageType == ImageType.ENTRY && it.documentPath == documentPath && it.fieldPath.contains(field) }
        ?.imageLocalPath ?: ""
}
