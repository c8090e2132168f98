/*
 * Builds a fresh ChatPagingSource on each invoke, so it can serve as a () -> ChatPagingSource
 * factory.
 */
package app.chat

import app.domain.FriendsInteractor
import com.melmevio.shared.firebase.data.FriendsListMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class ChatPagingSourceProvider(
    private val users: List<FriendsListMember>,
    private val conversationId: String,
    private val friendsInteractor: FriendsInteractor,
    private val dataSource: Job
) : () -> ChatPagingSource {

    /**
     * Each source gets its own child Job of dataSource on Dispatchers.IO. Cancelling dataSource
     * stops all of them, while one source cancelling its scope leaves the parent running.
     */
    override fun invoke(): ChatPagingSource {
        return ChatPagingSource(
            users = users,
            conversationId = conversationId,
            friendsInteractor = friendsInteractor,
            scope = CoroutineScope(
                Job(dataSource) + Dispatchers.IO
            )
        )
    }
}
