package app.domain

import app.model.FriendConnection
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendsListMember
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.flow.Flow

/**
 * The user's relations (friends and coaches), their chats and reactions, and the backend calls on
 * friend and share codes. T is the page cursor the paged lists hand back with each item.
 */
interface FriendsDataSource<T> {
    fun loadFriendsList(startAt: Any?, endBefore: Any?, limit: Int): Flow<List<Pair<FriendListItem, T>>>

    fun loadChatMessages(
        startAt: Any?,
        endBefore: Any?,
        friendsList: List<FriendsListMember>,
        conversationId: String,
        limit: Int,
    ): Flow<List<Pair<ChatMessage, T>>>

    fun loadFriendLastMealsList(): Flow<List<FriendListItem>>

    fun hasRelations(): Flow<Boolean>

    fun hasConversation(conversationId: String): Flow<Boolean>

    fun loadConversation(relationId: String): Flow<FriendListItem>

    fun loadRelationToFriendUserId(friendUserId: String): Flow<FriendConnection>

    fun setReaction(ownerId: String, friendListItem: FriendListItem, reaction: Reaction, updateFriend: Boolean)

    /**
     * Removes the signed-in user's reaction on the entry, and its copy on the relation when the
     * entry is the friend's last meal.
     */
    fun removeReaction(entryId: String, ownerId: String, friendListItem: FriendListItem, updateFriend: Boolean)

    fun removeLike(ownerId: String, friendListItem: FriendListItem, reaction: Reaction, addToFeed: Boolean)

    fun loadUnReadMessagesCount(): Flow<Int>

    fun isFriendPremium(): Boolean

    suspend fun addFriend(key: String, levelGroup: String): Pair<UserNetworkRequestResponse, Boolean>

    suspend fun removeFriend(id: String): UserNetworkRequestResponse

    suspend fun likeMealItem(rel: String, type: String, friend: FriendListItem, isChecked: Boolean)

    fun markConversationAsRead(documentId: String)

    fun sendMessage(conversationId: String, message: String)

    fun getFriendAccessCode(code: String): Flow<FriendAccessCode?>

    suspend fun getAvatarUrl(uuid: String): String

    suspend fun resetFriendCode(): UserNetworkRequestResponse

    suspend fun resetShareCode(): UserNetworkRequestResponse

    suspend fun removeShareCode(): UserNetworkRequestResponse

    suspend fun resetDynamicLink()

    fun updateFriendsList(friendListMembers: List<FriendsListMember>)

    fun loadFriendsList(): Flow<List<FriendListItem>>
}
