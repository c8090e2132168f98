/*
 * Loads chat messages page by page from friendsInteractor's data source. Each load takes only the
 * first emission of the fetched flow as its page. It keeps collecting in scope, so a later
 * emission invalidates this source.
 */
package app.chat

import app.domain.FriendsInteractor
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.FriendsListMember
import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.withIndex

class ChatPagingSource(
    private val users: List<FriendsListMember>,
    private val conversationId: String,
    private val friendsInteractor: FriendsInteractor,
    private val scope: CoroutineScope,
) : PagingSource<ChatMessageListPageKey, ChatMessage>() {

    /**
     * Ignores state, so every refresh loads with both bounds null.
     */
    override fun getRefreshKey(state: PagingState<ChatMessageListPageKey, ChatMessage>): ChatMessageListPageKey? {
        return ChatMessageListPageKey()
    }

    override suspend fun load(params: LoadParams<ChatMessageListPageKey>): LoadResult<ChatMessageListPageKey, ChatMessage> {
        val startAfter = params.key?.startAfter
        val endBefore = params.key?.endBefore
        val loadSize = params.loadSize

        // shareIn with replay 1 starts the collection in scope, and first() suspends until the
        // first list arrives. The collection then keeps running in scope.
        val result = friendsInteractor.friendsDataSource.fetchChatMessages(
            startAfter = startAfter,
            endBefore = endBefore,
            users = users,
            conversationId = conversationId,
            pageSize = loadSize,
        ).withIndex().onEach {
            // any emission after the first invalidates this source and stops the shared flow
            if (it.index > 0) {
                invalidate()
                scope.cancel()
            }
        }.shareIn(scope, SharingStarted.Lazily, 1).first().value

        // Each result pair is (message, cursor). The last pair's cursor becomes startAfter of the
        // next key, an empty result gives a null nextKey that ends paging, and prevKey null stops
        // loading backwards.
        return LoadResult.Page(
            data = result.map { it.first },
            prevKey = null,
            nextKey = result.lastOrNull()?.second?.let(::ChatMessageListPageKey)
        )
    }
}
