/*
 * Builds a new paging source whenever paging asks for one. Each source gets its own IO scope,
 * whose job is a child of the given job, so cancelling the parent stops all of them.
 */
package app.friends.actions

import androidx.paging.PagingSource
import app.domain.FriendsInteractor
import com.melmevio.shared.firebase.data.FriendListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class FriendsPagingSourceFactory(
    private val friendsInteractor: FriendsInteractor,
    private val parentJob: Job,
) : Function0<PagingSource<FriendsListPageKey, FriendListItem>> {
    override fun invoke(): PagingSource<FriendsListPageKey, FriendListItem> {
        val scope = CoroutineScope(Job(parentJob) + Dispatchers.IO)
        return FriendsPagingSource(friendsInteractor, scope)
    }
}
