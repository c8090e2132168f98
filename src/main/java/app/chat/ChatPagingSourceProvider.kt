package app.chat

import app.domain.FriendsInteractor
import com.melmevio.shared.firebase.data.FriendsListMember
import vq.CoroutineScope
import vq.i1_2
import vq.k1_2
import vq.r0_2

/**
 * Creates a new source with its own scope on every call, because a source cancels its scope when
 * invalidated and can't be reused.
 */
class ChatPagingSourceProvider(
    private val users: List<FriendsListMember>,
    private val conversationId: String,
    private val friendsInteractor: FriendsInteractor,
    private val dataSource: i1_2
) : () -> ChatPagingSource {

    override fun invoke(): ChatPagingSource {
        return ChatPagingSource(
            users = users,
            conversationId = conversationId,
            friendsInteractor = friendsInteractor,
            scope = CoroutineScope(
                k1_2(dataSource) + r0_2.c
            )
        )
    }
}
