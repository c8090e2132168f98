/*
 * Wraps a friends data source and a user repository so screens can react to friends' meals, add
 * friends by code, look up relations and reset share codes, with most calls moved onto an IO
 * dispatcher. A like goes from sendReaction into updateReactionOnMealItem, which chooses remove or
 * set on the data source and then reports to analytics. Many public methods are aliases that
 * forward to one of a few core methods, so changing a core method changes every alias that
 * forwards to it. Relation lookups turn the relation for a friend's user id into that relation's
 * conversation and take its first value.
 */
package app.domain

import app.analytics.AnalyticsTracker
import dispatchers.AppDispatchers
import dispatchers.DispatcherProvider
import app.data.user.UserRepository
import app.formatting.DateTimeFormatters
import app.model.Entry
import app.model.UserPremiumData
import com.melmevio.shared.analytics.ShareScreen
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.Reaction
import app.di2.EntryUtils
import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.ReactionValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

class FriendsInteractor(
    internal val friendsDataSource: FriendsDataSource<com.google.firebase.firestore.DocumentSnapshot>,
    internal val userDataSource: UserRepository,
    internal val dateTimeFormatters: DateTimeFormatters?,
    internal val analyticsManager: AnalyticsTracker
) {

    /**
     * Writes, replaces or removes the user's reaction on a friend's meal. fromEntry marks a call
     * that starts from the entry, where a null reaction means the reaction is taken away.
     */
    suspend fun updateReactionOnMealItem(
        fromEntry: Boolean,
        entry: Entry,
        item: FriendListItem,
        reaction: Reaction?,
        screenContext: ShareScreen
    ) = withContext(AppDispatchers.io) {
        // True only when the entry is the friend's last meal, and passed on so the data source can
        // update that meal too.
        val needsEntryUpdate = entry.id == item.lastMeal?.entryId
        val shouldReact = reaction != null
        // Opening from an entry without a reaction means the existing reaction is removed
        val removeReaction = fromEntry && shouldReact.not()

        // Remove is checked first. With fromEntry false and a null reaction, neither branch runs
        // and nothing is written.
        when {
            removeReaction -> {
                friendsDataSource.removeReaction(entry.id, entry.userId, item, needsEntryUpdate)
            }

            reaction != null -> {
                friendsDataSource.setReaction(entry.userId, item, reaction, needsEntryUpdate)
            }
        }

        // Runs after whichever branch was taken, including the case where nothing was written;
        // there removeReaction is false.
        analyticsManager.trackReaction(screenContext, item.friendUserType, removeReaction)
    }

    suspend fun touchLastOpenedTime(item: FriendListItem) = withContext(AppDispatchers.io) {
        friendsDataSource.markConversationAsRead(item.id)
    }

    suspend fun markChatOpened(item: FriendListItem) = touchLastOpenedTime(item)

    suspend fun loadUserPremium(): Flow<UserPremiumData> = withContext(AppDispatchers.io) {
        userDataSource.getUserPremium()
    }

    suspend fun addFriendOnboarding(
        friendCode: String,
        onboardingDeepLink: String?
    ): Pair<UserNetworkRequestResponse, Boolean> = withContext(AppDispatchers.io) {
        var isFriend = false
        // Any Throwable from addFriend is caught and turned into UserNetworkRequestResponse.Empty
        // paired with false, so callers get a value instead of the exception.
        val addFriendResponse = try {
            friendsDataSource.addFriend(friendCode, onboardingDeepLink.orEmpty())
        } catch (e: Throwable) {
            val response = UserNetworkRequestResponse.Empty
            Pair(response, isFriend)
        }
        addFriendResponse
    }

    /** Adds the friend (or coach) of [friendCode]; the second value tells whether premium came with it. */
    suspend fun applyFriendCode(friendCode: String, accessLevel: String): Pair<UserNetworkRequestResponse, Boolean> =
        withContext(DispatcherProvider.io) { friendsDataSource.addFriend(friendCode, accessLevel) }

    suspend fun connectWithCoach(friendCode: String, accessLevel: String): Pair<UserNetworkRequestResponse, Boolean> =
        applyFriendCode(friendCode, accessLevel)

    suspend fun getFriendByCode(friendCode: String): FriendAccessCode? = getAccessCodeByFriendCode(friendCode)

    suspend fun loadRelationToFriendUserId(
        friendUserId: String
    ): FriendListItem? {
        // first() suspends until the chain emits once, and throws if the chain completes without
        // emitting anything.
        return friendsDataSource
            .loadRelationToFriendUserId(friendUserId)
            .flatMapLatest {
                // A missing relation or a null relationId maps to a single null, so the lookup
                // returns null instead of waiting for a conversation.
                it?.relationId?.let {
                    friendsDataSource.loadConversation(it)
                } ?: flowOf(null)
            }.first()
    }

    /**
     * Resets the code first and the link second, one after the other, in the same IO context.
     */
    suspend fun resetFriendCodeAndDynamicLink() = withContext(AppDispatchers.io) {
        resetFriendCode()
        resetDynamicLink()
    }

    suspend fun resetDynamicLink() = withContext(AppDispatchers.io) {
        friendsDataSource.resetDynamicLink()
    }

    suspend fun resetFriendCode() = withContext(AppDispatchers.io) {
        friendsDataSource.resetFriendCode()
    }

    suspend fun getAccessCodeByFriendCode(accessCode: String) = withContext(AppDispatchers.io) {
        // Only the first emitted access code is used; if the flow completes empty, the result is
        // null.
        friendsDataSource.getFriendAccessCode(code = accessCode).firstOrNull()
    }

    // Second names the screens use for the data source, the user data and the formatters.
    internal val dataSource get() = friendsDataSource
    internal val repository get() = this
    internal val userRepository get() = userDataSource
    internal val userSettings get() = friendsDataSource
    /**
     * The non-null assertion throws if the interactor was built with null formatters, so both
     * getters need a non-null dateTimeFormatters.
     */
    internal val formatters: DateTimeFormatters get() = dateTimeFormatters!!
    internal val lastMealFormatter: DateTimeFormatters get() = dateTimeFormatters!!

    /**
     * The paging bounds and the limit are passed straight through, unchecked, to the data source.
     */
    fun getFriends(startAfter: Any?, endBefore: Any?, limit: Int) =
        friendsDataSource.loadFriendsList(startAfter, endBefore, limit)

    // Whether the conversation has any message yet.
    fun observe(conversationId: String): Flow<Boolean> = friendsDataSource.hasConversation(conversationId)

    fun observeFriend(relationId: String): Flow<FriendListItem> = friendsDataSource.loadConversation(relationId)

    suspend fun findFriendListItem(friendUserId: String): FriendListItem? = loadRelationToFriendUserId(friendUserId)

    suspend fun getFriend(friendUserId: String): FriendListItem? = loadRelationToFriendUserId(friendUserId)

    suspend fun getFriendListItem(friendUserId: String): FriendListItem? = loadRelationToFriendUserId(friendUserId)

    suspend fun addFriend(accessCode: String, levelGroup: String): UserNetworkRequestResponse =
        app.domain.addFriend(this, accessCode, levelGroup)

    /**
     * Wrapping the call in flow defers loadUserPremium and its dispatcher switch until a collector
     * starts, so this function does not have to suspend. Each new collection repeats that call.
     */
    fun loadUserPremiumData(): Flow<UserPremiumData> = flow { emitAll(loadUserPremium()) }

    fun observeUserData(): Flow<UserPremiumData> = loadUserPremiumData()

    fun observeInviteDetails(): Flow<UserPremiumData> = loadUserPremiumData()

    // A missing friend code or link is created by resetting it on the backend.
    suspend fun createFriendCodeAndLink() = resetFriendCodeAndDynamicLink()

    suspend fun createFriendCode() = resetFriendCode()

    suspend fun createFriendLink() = resetDynamicLink()

    suspend fun refreshConnections() = resetFriendCodeAndDynamicLink()

    suspend fun refreshFriends() = resetFriendCode()

    suspend fun refreshRequests() = resetDynamicLink()

    /**
     * coroutineScope gives the share-code coroutine its own scope and does not return until all
     * work started in that scope has finished.
     */
    suspend fun resetShareCode(): UserNetworkRequestResponse = coroutineScope { ResetShareCodeCoroutine(this@FriendsInteractor)(this) }

    suspend fun removeShareCode(): UserNetworkRequestResponse = coroutineScope { RemoveShareCodeCoroutine(this@FriendsInteractor)(this) }

    /**
     * A like toggled on a meal: liking keeps the user's reaction or adds a new like; unliking
     * removes it.
     */
    suspend fun sendReaction(liked: Boolean, entry: Entry, item: FriendListItem, userReaction: Reaction?, screenContext: ShareScreen) =
        updateReactionOnMealItem(true, entry, item, if (liked) userReaction ?: newLike(entry) else null, screenContext)

    suspend fun trackLikeActionInFriendsWeAreEating(liked: Boolean, entry: Entry, item: FriendListItem, userReaction: Reaction?, screenContext: ShareScreen) =
        sendReaction(liked, entry, item, userReaction, screenContext)

    /**
     * Builds a like for the entry, stamped with EntryUtils.now(), reading the avatar, the name
     * part of the name-and-email pair and the user id from the repository. A missing name or id
     * becomes an empty string, and a missing avatar stays null.
     */
    private suspend fun newLike(entry: Entry) = Reaction(
        entry.id, AssignedType.Entry, EntryUtils.now(), userDataSource.loadUserAvatar().firstOrNull(),
        userDataSource.loadUserNameAndEmail().firstOrNull()?.first.orEmpty(), userDataSource.getUserId().orEmpty(),
        ReactionValue.LIKE, null, null
    )
}
