/*
 * Loads one page of comments by building a query from the data source, narrowing it with the key's
 * cursors and loadSize, and returning the first emission of a shared listener flow. A second
 * collector on the same flow skips that first emission and invalidates this source on any later
 * one, so a data change makes the paging library create a fresh source. Cancelling the scope,
 * whether from that collector or from the invalidation callback, stops the shared listener. The
 * next key is built from the last document, and prevKey is always null, so pages are only added
 * going forward.
 */
package app.comment.data

import app.model.Comment
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.AppLogger
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

class CommentPagingSource(
    private val userId: String?,
    private val primaryPath: String?,
    private val fallbackPath: String?,
    private val commentDataSource: CommentDataSource<Query>
) : PagingSource<FirestoreRefPair, Comment>() {

    /**
     * The scope is cancelled on the first data change, which also stops the shared flow below.
     * Invalidating this source cancels it too.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        // When the paging library invalidates this source, the scope is cancelled, which releases
        // the shared listener started in load.
        registerInvalidatedCallback { scope.cancel("invalidated") }
    }

    override suspend fun load(
        params: LoadParams<FirestoreRefPair>
    ): LoadResult<FirestoreRefPair, Comment> {

        return try {
            // If fallbackPath is null, primaryPath is used for both paths.
            val secondaryPath = fallbackPath ?: primaryPath

            var query = commentDataSource
                .createQuery(userId, primaryPath, secondaryPath)

            val key = params.key

            // pagination
            query = key?.let {
                // When there is no key or no primary snapshot, the query is left unchanged.
                // Otherwise the page starts after that document.
                it.primary?.let(query::startAfter)
                    ?: query
            } ?: query

            query = key?.let {
                // The nextKey built below never sets secondary, so this upper bound applies only
                // when a passed-in key carries one.
                it.secondary?.let(query::endBefore)
                    ?: query
            } ?: query

            // item count
            val count = params.loadSize.toLong()
            // Limits each page to loadSize items. For example, a loadSize of 20 gives limit(20).
            query = query.limit(count)

            // shares the comments flow so later updates can be observed
            val map = commentDataSource.loadComments(
                query = query,
                userId = userId
            )
                .shareIn(scope, SharingStarted.WhileSubscribed(5000), 1)

            // refresh callback
            scope.launch {
                // The shareIn replay of 1 lets this collector see the same first emission that
                // load returns, which it skips as index 0. Every later emission means the data
                // changed.
                map.collect(object : FlowCollector<Pair<List<Comment>, DocumentSnapshot?>> {

                    private var emitCount = 0

                    override suspend fun emit(value: Pair<List<Comment>, DocumentSnapshot?>) {
                        // The post-increment yields the old count: 0 on the first emission, then
                        // 1, 2 and so on. A negative value appears only if the counter wraps.
                        val index = emitCount++
                        if (index < 0) {
                            throw ArithmeticException("Index overflow has happened")
                        }
                        if (index == 0) {
                            return
                        }
                        // Cancelling first stops further emissions before invalidate also triggers
                        // the registered callback.
                        scope.cancel("invalidate()")
                        invalidate()
                    }
                })
            }

            // Suspends until the listener delivers its first batch of comments together with the
            // last document snapshot.
            val lst = map
                .first()

            val comments = lst
                .first

            val last = lst
                .second

            AppLogger.log("Result received")

            // pagination keys
            val nextKey = last?.let {
                // If the page is empty, last is null and nextKey is null, which ends appending.
                FirestoreRefPair(
                    primary = it,
                    secondary = null
                )
            }

            // result
            LoadResult.Page(
                data = comments,
                prevKey = null,
                nextKey = nextKey
            )

        } catch (exp: Exception) {

            LoadResult.Error(exp)

        } catch (err: Error) {

            // Errors are caught as well as exceptions, so both are returned as a LoadResult.Error
            // instead of propagating out of load.
            LoadResult.Error(err)
        }
    }

    /**
     * A null refresh key makes a refresh load from the start of the query.
     */
    override fun getRefreshKey(state: PagingState<FirestoreRefPair, Comment>) = null
}
