/*
 * Declares the contract for the friends store that relation, chat, reaction and code features rely
 * on. Paged relation and chat queries emit each item paired with a cursor of type T for paging.
 * Reads are cold Flows, while writes either return nothing or suspend and return the server
 * response. A few defaults (fetchChatMessages, isPremium, getFriendNetworkEnabled) are built only
 * from other members, so an implementation only has to supply the abstract ones.
 */
package app.domain

import app.model.FriendConnection
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendsListMember
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The friends data (relations, chats, codes, reactions); T is the paging cursor of the store.
 */
interface FriendsDataSource<T> {
    /**
     * Each emitted item carries its T cursor, and the bounds are untyped Any?, so what they accept
     * depends on the implementing store.
     */
    fun loadFriendsList(startAt: Any?, endBefore: Any?, limit: Int): Flow<List<Pair<FriendListItem, T>>>

    fun loadChatMessages(
        startAt: Any?,
        endBefore: Any?,
        friendsList: List<FriendsListMember>,
        conversationId: String,
        limit: Int,
    ): Flow<List<Pair<ChatMessage, T>>>

    /**
     * By default this only forwards to loadChatMessages, passing startAfter as its startAt
     * argument. Unless an implementation overrides it, the lower bound is handled exactly like
     * startAt and is not excluded.
     */
    fun fetchChatMessages(
        startAfter: Any?,
        endBefore: Any?,
        users: List<FriendsListMember>,
        conversationId: String,
        pageSize: Int,
    ): Flow<List<Pair<ChatMessage, T>>> = loadChatMessages(startAfter, endBefore, users, conversationId, pageSize)

    fun loadFriendLastMealsList(): Flow<List<FriendListItem>>
    fun hasRelations(): Flow<Boolean>
    fun hasConversation(conversationId: String): Flow<Boolean>
    fun loadConversation(relationId: String): Flow<FriendListItem>
    fun loadRelationToFriendUserId(friendUserId: String): Flow<FriendConnection>
    fun setReaction(ownerId: String, friendListItem: FriendListItem, reaction: Reaction, updateFriend: Boolean)
    fun removeReaction(entryId: String, ownerId: String, friendListItem: FriendListItem, updateFriend: Boolean)
    fun removeLike(ownerId: String, friendListItem: FriendListItem, reaction: Reaction, addToFeed: Boolean)
    fun loadUnReadMessagesCount(): Flow<Int>
    /**
     * Backs the default isPremium, so overriding isPremium alone can make the two return different
     * values.
     */
    fun isFriendPremium(): Boolean

    // Whether the friends feature is for premium users only (the remote flag).
    fun isPremium(): Boolean = isFriendPremium()

    // Whether the user has any relation yet (the list rather than its empty state).
    fun getFriendNetworkEnabled(): suspend () -> Boolean = { hasRelations().first() }

    // Refreshes the locally cached relations from the server.
    suspend fun updateLocalList()
    /**
     * The result pairs the server response with a separate Boolean flag.
     */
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
    /**
     * Unlike the paged overload above, this takes no bounds and emits bare items without cursors.
     */
    fun loadFriendsList(): Flow<List<FriendListItem>>
}
