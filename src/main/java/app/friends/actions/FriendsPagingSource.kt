/*
 * Loads friends page by page from a repository flow, using the flow's first emission as the page.
 * Any later emission makes the source invalidate itself, so paging builds a new source, and it
 * then cancels its scope to stop collecting. Pages only go forward, and each next cursor comes
 * from the last item of the page.
 */
package app.friends.actions

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.domain.FriendsInteractor
import com.melmevio.shared.firebase.data.FriendListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.withIndex

class FriendsPagingSource(private val friendsInteractor: FriendsInteractor, private val scope: CoroutineScope): PagingSource<FriendsListPageKey, FriendListItem>() {

    /**
     * Refresh always restarts from the default key rather than near the position last viewed.
     */
    override fun getRefreshKey(state: PagingState<FriendsListPageKey, FriendListItem>): FriendsListPageKey? {
        return FriendsListPageKey()
    }

    override suspend fun load(params: LoadParams<FriendsListPageKey>): LoadResult<FriendsListPageKey, FriendListItem> {
        return friendsInteractor.repository.getFriends(
            params.key?.startAfter,
            params.key?.endBefore,
            params.loadSize
        ).withIndex().onEach {
            // Any emission after the first one makes this page stale
            if(it.index > 0) {
                invalidate()
                scope.cancel()
            }
        }.shareIn(scope, SharingStarted.Lazily, 1)
            .first().value.let {
                // The next key's startAfter is the second component of the last pair. If 20 items
                // are requested and 20 return, loading continues from the 20th. If 12 return, the
                // nextKey is cleared below.
                LoadResult.Page(
                    data = it.map { (item, _) ->
                        item
                    },
                    prevKey = null,
                    nextKey = if (it.isEmpty()) null else FriendsListPageKey(it.last().second, null)
                )
            }
            // A page shorter than asked is the last: the fragment shows the list only at the end.
            .let { page -> if (page.data.size < params.loadSize) page.copy(nextKey = null) else page }

    }

}
