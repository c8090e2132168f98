/*
 * load builds a descending, type-filtered Firestore query for the user, narrows it with the key's
 * cursors, and waits on a channel fed by that key's snapshot listener. getOrCreateListener keeps
 * one listener per key in a shared map. Invalidation removes every registration, empties the map
 * and calls invalidate, after which Paging restarts from getRefreshKey.
 */
package app.timeline2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pages a user's timeline entries from Firestore. Every page key gets its own snapshot listener;
 * updates that arrive after the first snapshot invalidate this paging source.
 */
class TimelinePagingSource(private val firebase: Firebase, private val userId: String)
    : PagingSource<PageKey, DocumentSnapshot>() {

    /**
     * Serialises invalidations so that concurrent late snapshots do not interleave removing
     * listeners with invalidating.
     */
    private val mutex = Mutex()
    /**
     * For each key, holds the channel that load waits on and the registration needed to stop its
     * listener; access is guarded by synchronized blocks.
     */
    private val listeners = mutableMapOf<PageKey, Pair<Channel<QuerySnapshot>, ListenerRegistration>>()

    /**
     * Always restarts from the newest entry with no cursors, using the constructor's user id
     * whatever the state holds.
     */
    override fun getRefreshKey(state: PagingState<PageKey, DocumentSnapshot>): PageKey? =
        // In case PagingSource invalidation
        PageKey(null, null, userId)

    override suspend fun load(params: LoadParams<PageKey>): LoadResult<PageKey, DocumentSnapshot> {
        return try {
            Timber.d("load() with size ${params.loadSize}")

            val savedKey: PageKey? = params.key
            // Shadows the constructor field: the key's user wins, otherwise the signed-in user is
            // used, and a missing user throws and becomes LoadResult.Error.
            val userId: String = savedKey?.userId ?: firebase.auth.currentUser!!.uid

            val query = firebase.firestore
                .collection("entriesByUsers").document(userId)
                .collection("entries")
                .whereIn("type", EntryType.timelineTypes())
                .orderBy("cUNIXTimestamp", Query.Direction.DESCENDING)

            // Example with loadSize 20: a key with startAfter S and no endBefore gives
            // startAfter(S).limit(20). A key with endBefore E has no limit. No key gives the first
            // 20 entries.
            val pagedQuery = savedKey?.let { key ->
                val startAfter = key.startAfter
                val startQuery = if (startAfter != null) query.startAfter(startAfter) else query

                val endBefore = key.endBefore
                if (endBefore != null) startQuery.endBefore(endBefore)
                else startQuery.limit(params.loadSize.toLong())
            } ?: query.limit(params.loadSize.toLong())

            // A null key is stored as an all-null cursor key, the same value that getRefreshKey
            // returns.
            val channel = getOrCreateListener(savedKey ?: PageKey(null, null, userId), pagedQuery)
            // Suspends until the listener delivers its first snapshot. If the listener closed the
            // channel with an error, receive throws and the catch turns that into
            // LoadResult.Error.
            val snapshot = channel.receive()
            channel.close()
            snapshot.toLoadResult()
        } catch (e: Exception) {
            Timber.e(e)
            LoadResult.Error(e)
        }
    }

    private suspend fun invalidatePagingSource() {
        mutex.withLock {
            Timber.d("invalidatePagingSource()")

            synchronized(listeners) {
                listeners.values.forEach { pair -> pair.second.remove() }
                listeners.clear()
            }
            invalidate()
        }
    }

    private fun getOrCreateListener(key: PageKey, query: Query): Channel<QuerySnapshot> {
        synchronized(listeners) {

            val savedValue = listeners[key]

            if (savedValue != null) {
                return savedValue.first
            } else {
                Timber.d("Create new listener")

                // CONFLATED keeps only the latest snapshot, so trySend never fails for lack of
                // buffer space.
                val channel = Channel<QuerySnapshot>(Channel.CONFLATED)
                val registration: ListenerRegistration = query
                    .addSnapshotListener(object : EventListener<QuerySnapshot> {
                        /**
                         * Set once the first snapshot has been handled; only later snapshots
                         * invalidate the paging source.
                         */
                        private val firstIgnored = AtomicBoolean(false)

                        override fun onEvent(
                            value: QuerySnapshot?,
                            e: FirebaseFirestoreException?
                        ) {
                            Timber.d("onEvent()")

                            if (e != null) {
                                Timber.e(e, "Listen failed")
                                channel.close(e)
                                return
                            } else if (!firstIgnored.getAndSet(true)) {
                                if (value != null) {
                                    Timber.d("trySend()")
                                    channel.trySend(value)
                                }
                                Timber.d("First snapshot is ignored")
                                return
                            } else if (value != null) {
                                Timber.d("New update received")

                                // invalidatePagingSource suspends on the mutex, so it runs on a
                                // coroutine instead of blocking the listener callback.
                                GlobalScope.launch(Dispatchers.IO) {
                                    invalidatePagingSource()
                                }
                            }

                        }

                    })
                listeners[key] = Pair(channel, registration)

                return channel
            }
        }
    }

    private fun QuerySnapshot.toLoadResult(): LoadResult.Page<PageKey, DocumentSnapshot> {
        Timber.d("returnWithSnapshotData isFromCache: ${metadata.isFromCache}")

        val snaps = this.documents

        // Paging is forward-only: the next page starts after the last document, for example after
        // the 20th of 20, and an empty snapshot gives null and ends paging.
        val nextKey = if (isEmpty) null else PageKey(snaps.last(), null, userId)

        return LoadResult.Page(snaps.toList(), null, nextKey)
    }
}
