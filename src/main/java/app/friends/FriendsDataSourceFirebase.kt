/*
 * Connects the friends feature to Firebase: Firestore collections are read live through
 * callbackFlows, writes go through batches and transactions, and account actions go to the HTTP
 * API with a Firebase ID token. Each listening flow reads the signed-in uid once, when collection
 * starts. With no user signed in, no listener is registered and the flow stays open without
 * emitting until it is cancelled. A listener error closes the flow with that exception, and
 * awaitClose removes the registration when the collector cancels. Paged loads pair each item with
 * its DocumentSnapshot so the caller can pass that snapshot back as the next page cursor.
 */
package app.friends

import app.data.AppApi
import app.crash.CrashReporter
import app.data.user.UserRepository
import app.di2.EntryUtils
import app.domain.FriendsDataSource
import app.extensions.isSuccess
import app.firestore2.FirestoreQueryHelper
import app.mealdetail.compose.FirebaseMappers
import app.logging.AppLog
import app.model.FriendConnection
import app.model.UserMeta
import app.transactions.LikeMealTransaction
import app.transactions.MarkAsReadTransaction
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.storage.ktx.storage
import com.melmevio.android.data.api.AddUserRequest
import com.melmevio.android.data.api.RemoveUserRequest
import com.melmevio.android.data.api.TokenOnlyRequest
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendsListMember
import com.melmevio.shared.firebase.data.Reaction
import com.melmevio.shared.firebase.data.ReactionValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Implements FriendsDataSource with DocumentSnapshot as the cursor type, so the opaque
 * startAt/endBefore values callers hold are the snapshots this class emitted earlier.
 */
class FriendsDataSourceFirebase constructor(
    private val app: Firebase,
    private val api: AppApi,
    private val remoteConfig: FirebaseRemoteConfig,
    private val userPreferences: UserRepository,
    private val crashReporter: CrashReporter
) : FriendsDataSource<DocumentSnapshot> {

    /**
     * Gives code in the same module the Firebase instance passed to the constructor; it is the
     * same object as app.
     */
    internal val firebaseApp: Firebase get() = app

    /**
     * Emits one page of the user's relations on every change: the newest lastMessage comes first,
     * and ties are broken by lowercaseName. A null startAt starts at the top of the list.
     */
    override fun loadFriendsList(startAt: Any?, endBefore: Any?, limit: Int): Flow<List<Pair<FriendListItem, DocumentSnapshot>>> =
        callbackFlow {
            AppLog.debug("loadFriendsList()")

            val uid = app.auth.currentUser?.uid

            // Firestore needs a composite index for an array-contains filter combined with two
            // orderBy clauses.
            val listenerRegistration = uid?.let { userId ->
                val ref =
                    app.firestore.collection("rels")
                        .whereArrayContains("userIDs", userId)
                        .orderBy("lastMessage", Query.Direction.DESCENDING)
                        .orderBy("lowercaseName", Query.Direction.ASCENDING)

                // paging cursors are only applied when they are document snapshots
                val q2 = (startAt as? DocumentSnapshot)?.let { ref.startAfter(it) } ?: ref

                // Applying both cursors bounds the page on both sides: documents strictly after
                // startAt and strictly before endBefore, with at most limit of them.
                val q3 = (endBefore as? DocumentSnapshot)?.let { q2.endBefore(it) } ?: q2

                // map yields one item per document, so zip pairs each item with the snapshot at
                // the same index and the lengths always match.
                FirestoreQueryHelper.listenToQuery(
                    q3.limit(limit.toLong()),
                    { snapshot -> trySend(snapshot.documents.map { FirebaseMappers.friendListItemFromMap(it.data.orEmpty(), userId, it.id) }.zip(snapshot.documents)) },
                    { close(it) },
                    crashReporter
                )
            }

            // Keeps the producer alive until the collector cancels. When uid was null there is
            // nothing to remove, and the flow simply never emits.
            awaitClose {
                listenerRegistration?.remove()
            }
        }

    /**
     * Pages through one conversation's messages, newest date first, using the same cursor scheme
     * as the paged friends list.
     */
    override fun loadChatMessages(
        startAt: Any?,
        endBefore: Any?,
        friendsList: List<FriendsListMember>,
        conversationId: String,
        limit: Int,
    ): Flow<List<Pair<ChatMessage, DocumentSnapshot>>> =
        callbackFlow {
            AppLog.debug("loadChatMessages()")

            val uid = app.auth.currentUser?.uid

            // it is the uid. It is handed to ChatMessagesMapper together with the producer scope
            // and the friends list. That mapper is invoked with the snapshot's documents, and this
            // lambda sends nothing itself.
            val listenerRegistration = uid?.let {
                // The ordering field comes from the property name ChatMessage::date.name, so
                // renaming that property changes the Firestore field being queried.
                val ref =
                    app.firestore.collection("conversations")
                        .document(conversationId)
                        .collection("messages").orderBy(ChatMessage::date.name, Query.Direction.DESCENDING)

                val q2 = (startAt as? DocumentSnapshot)?.let { ref.startAfter(it) } ?: ref

                val q3 = (endBefore as? DocumentSnapshot)?.let { q2.endBefore(it) } ?: q2

                FirestoreQueryHelper.listenToQuery(
                    q3.limit(limit.toLong()),
                    { snapshot -> ChatMessagesMapper(this, friendsList, it)(snapshot.documents) },
                    { close(it) },
                    crashReporter
                )
            }

            awaitClose {
                listenerRegistration?.remove()
            }
        }

    /**
     * Emits the relations that have a positive lastMeal and belong to one of the listed privacy
     * groups, newest meal first. There is no paging and no limit.
     */
    override fun loadFriendLastMealsList(): Flow<List<FriendListItem>> = callbackFlow {
        val uid = app.auth.currentUser?.uid

        val listenerRegistration = uid?.let { userId ->
            val privacyGroups = listOf("level2", "level3", "coach")
            val ref =
                app.firestore.collection("rels")
                    .whereArrayContains("userIDs", userId)
                    .orderBy("lastMeal", Query.Direction.DESCENDING)

            // Firestore requires the first orderBy to be on the field used in a range filter. Here
            // both are lastMeal, so the two must change together.
            FirestoreQueryHelper.listenToQuery(
                ref.whereGreaterThan("lastMeal", 0L)
                    .whereIn("privacyGroupByAssignedUser", privacyGroups),
                { snapshot -> trySend(snapshot.documents.map { FirebaseMappers.friendListItemFromMap(it.data.orEmpty(), userId, it.id) }) },
                { close(it) },
                crashReporter
            )
        }

        awaitClose {
            listenerRegistration?.remove()
        }
    }

    /**
     * limit(1) is enough to tell whether any relation exists. The flow emits true or false again
     * whenever that answer may have changed.
     */
    override fun hasRelations(): Flow<Boolean> = callbackFlow {
        AppLog.debug("hasRelations()")

        val uid = app.auth.currentUser?.uid

        val listenerRegistration = uid?.let { userId ->
            val ref =
                app.firestore.collection("rels")
                    .whereArrayContains("userIDs", userId)
                    .limit(1L)

            FirestoreQueryHelper.listenToQuery(
                ref,
                { snapshot -> trySend(!snapshot.isEmpty) },
                { close(it) },
                crashReporter
            )
        }

        awaitClose {
            listenerRegistration?.remove()
        }
    }

    /**
     * Requires a signed-in user but does not use the uid in the query. It emits true once the
     * conversation has at least one message.
     */
    override fun hasConversation(conversationId: String): Flow<Boolean> = callbackFlow {
        AppLog.debug("hasConversation()")

        val uid = app.auth.currentUser

        val listenerRegistration = if (uid != null && uid.uid != null) {
            FirestoreQueryHelper.listenToQuery(
                app.firestore.collection("conversations").document(conversationId).collection("messages").limit(1L),//get minimum one document if exists
                { snapshot -> trySend(snapshot.size() > 0) },
                { close(it) },
                crashReporter
            )
        } else null

        awaitClose { listenerRegistration?.remove() }
    }


    /**
     * Follows a single rels document. If the document is missing or deleted, data is null and
     * nothing is sent, so collectors keep the last item they received.
     */
    override fun loadConversation(relationId: String): Flow<FriendListItem> = callbackFlow {

        val uid = app.auth.currentUser?.uid

        val listenerRegistration = uid?.let {
            val ref =
                app.firestore.collection("rels").document(relationId)

            FirestoreQueryHelper.listenToDocument(
                ref,
                { snapshot -> snapshot.data?.let { data -> trySend(FirebaseMappers.friendListItemFromMap(data, it, snapshot.id)) } },
                { close(it) },
                crashReporter
            )
        }

        awaitClose {
            listenerRegistration?.remove()
        }
    }

    /**
     * Finds the connection whose friendID is the given friend and whose userID is the current
     * user. Only the first match is used, and missing fields become empty strings. With no match,
     * nothing is emitted.
     */
    override fun loadRelationToFriendUserId(friendUserId: String): Flow<FriendConnection> = callbackFlow {

        val uid = app.auth.currentUser?.uid

        val listenerRegistration = uid?.let { userId ->
            val ref =
                app.firestore.collection("connections")
                    .whereEqualTo("friendID", friendUserId)
                    .whereEqualTo("userID", userId)
                    .limit(1L)

            FirestoreQueryHelper.listenToQuery(
                ref,
                { snapshot -> snapshot.documents.firstOrNull()?.let { trySend(FriendConnection(it.getString("friendID").orEmpty(), it.getString("userID").orEmpty(), it.getString("relationID").orEmpty())) } },
                { close(it) },
                crashReporter
            )
        }

        awaitClose {
            listenerRegistration?.remove()
        }
    }


    /**
     * Writes the reaction on the owner's entry and, when updateFriend is set, its copy on the
     * relation, keyed by the reacting user.
     */
    override fun setReaction(ownerId: String, friendListItem: FriendListItem, reaction: Reaction, updateFriend: Boolean) {
        // The batch commits both writes together. If the rels update fails, for example because
        // that document does not exist, the reaction document is not written either.
        app.firestore.runBatch { batch ->
            val ref = app.firestore.collection("entriesByUsers").document(ownerId).collection("entries")
                .document(reaction.assignedId).collection("reactions").document()
            batch.set(ref, reaction.toMap(), SetOptions.OVERWRITE)
            if (updateFriend) {
                batch.update(
                    app.firestore.collection("rels").document(friendListItem.id),
                    "lastMealData.reactions.${reaction.userID}", reaction.copy(id = ref.id).toMap()
                )
            }
        }
    }

    /**
     * Returns before any work is done. It queries all reactions the current user left on the
     * entry, then deletes them and, optionally, the user's entry on the relation in one batch.
     * With no matching documents and updateFriend false, the batch is empty.
     */
    override fun removeReaction(entryId: String, ownerId: String, friendListItem: FriendListItem, updateFriend: Boolean) {
        val uid = app.auth.currentUser?.uid ?: return
        val reactions = app.firestore.collection("entriesByUsers").document(ownerId).collection("entries")
            .document(entryId).collection("reactions")
        reactions.whereEqualTo("userID", uid).get().addOnSuccessListener { snapshot ->
            app.firestore.runBatch { batch ->
                snapshot.documents.forEach { batch.delete(it.reference) }
                if (updateFriend) {
                    // FieldValue.delete() removes only this user's key from the
                    // lastMealData.reactions map and leaves other users' reactions in place.
                    batch.update(app.firestore.collection("rels").document(friendListItem.id), "lastMealData.reactions.$uid", FieldValue.delete())
                }
            }
        }
    }

    /**
     * Runs up to two independent transactions; the second runs only when addToFeed is set. The
     * MultiTaskCallback constructor used is chosen by the types and order of its arguments.
     */
    override fun removeLike(
        ownerId: String,
        friendListItem: FriendListItem,
        reaction: Reaction,
        addToFeed: Boolean
    ) {

        app.firestore.runTransaction(MultiTaskCallback(reaction, this, ownerId))

        if(addToFeed) {
            // This transaction is separate from the one above, so one can commit while the other
            // fails.
            app.firestore.runTransaction(MultiTaskCallback(this, friendListItem, reaction))
        }
    }


    /**
     * The count is the size of the unreadMessages array in the user's document. It is 0 when the
     * field is missing or is not a list.
     */
    override fun loadUnReadMessagesCount(): Flow<Int> = callbackFlow {
        val uid = app.auth.currentUser?.uid

        val listenerRegistration = uid?.let { userId ->
            FirestoreQueryHelper.listenToDocument(
                app.firestore.collection("users").document(userId),
                { snapshot -> trySend((snapshot.get("unreadMessages") as? List<*>)?.size ?: 0) },
                { close(it) },
                crashReporter
            )
        }

        awaitClose {
            listenerRegistration?.remove()
        }
    }

    /**
     * Reads the value from the last activated Remote Config. A key with no value reads as false.
     */
    override fun isFriendPremium(): Boolean {
        return remoteConfig[FLAG_FRIEND_IS_PREMIUM].asBoolean()
    }

    /**
     * The query result is discarded, so the only effect is the fetch itself, which lets the
     * Firestore SDK refresh its local copy of these documents. Failures are logged.
     */
    override suspend fun updateLocalList() {
        val uid = app.auth.currentUser?.uid ?: return
        runCatching {
            app.firestore.collection("rels").whereArrayContains("userIDs", uid).get().await()
        }.onFailure { AppLog.error(it) }
    }

    /**
     * Returns the API outcome together with a flag. The flag comes from body.addPremium on success
     * and is false on every other path. With no user or no token, the result is Result(false); if
     * the call throws, it is Empty.
     */
    override suspend fun addFriend(key: String, levelGroup: String): Pair<UserNetworkRequestResponse, Boolean> {
        val user = app.auth.currentUser
        // getIdToken(false) reuses the cached token unless it has expired.
        val token = user?.getIdToken(false)?.await()?.token
            ?: return Pair(UserNetworkRequestResponse.Result(false), false)

        val response = runCatching {
            api.addUser(
                AddUserRequest(key, 0, levelGroup, token)
            )
        }.getOrNull() ?: return Pair(UserNetworkRequestResponse.Empty, false)

        val body = response.body()
        // Success needs all four conditions. For example, an HTTP 200 whose body has success
        // "false" falls to the else branch, which reports the body's error message or the HTTP
        // status message.
        return when {
            response.isSuccessful && body != null && body.success != "false" && body.error == null ->
                Pair(
                    UserNetworkRequestResponse.Result(true),
                    body.addPremium
                )

            else ->
                Pair(
                    UserNetworkRequestResponse.Result(false, response.body()?.error?.message ?: response.message()),
                    false
                )
        }
    }

    /**
     * There are three outcomes: Empty when the call throws, Result(true) for a successful response
     * whose body passes isSuccess(), and Result(false) otherwise, including when no token is
     * available.
     */
    override suspend fun removeFriend(id: String): UserNetworkRequestResponse {
        val user = app.auth.currentUser
        val token = user?.getIdToken(false)?.await()?.token

        if (token != null) {
            val result = runCatching {
                api.removeUser(
                    RemoveUserRequest(id, token)
                )
            }
            if (result.isFailure) {
                return UserNetworkRequestResponse.Empty
            }

            val response = result.getOrNull()
            if (response != null) {
                return when {
                    response.isSuccessful && response.body()?.isSuccess() == true ->
                        UserNetworkRequestResponse.Result(true)

                    else ->
                        UserNetworkRequestResponse.Result(false, response.message())
                }
            }
        }
        return UserNetworkRequestResponse.Result(false)
    }

    /**
     * The uid comes from the stored preferences rather than from Firebase auth. first() suspends
     * until the profile flow emits and throws if it completes without a value. The user name may
     * be empty.
     */
    override suspend fun likeMealItem(
        rel: String,
        type: String,
        friend: FriendListItem,
        isChecked: Boolean,
    ) {
        val uid = userPreferences.getUserId() ?: return
        val userName = userPreferences.getUserName().firstOrNull()
        val profile = userPreferences.getUserProfile().first()
        val reaction = Reaction(
            rel, AssignedType.Entry, EntryUtils.now(),
            profile.avatar, userName.orEmpty(), uid, ReactionValue.LIKE, null, null
        )

        // runTransaction returns a Task that is not awaited, so runCatching only catches
        // exceptions thrown while starting the transaction, not failures of the transaction
        // itself.
        runCatching {
            app.firestore.runTransaction(LikeMealTransaction(this, type, reaction, isChecked, friend))
        }.onFailure { AppLog.error(it) }
    }

    /**
     * Does nothing when no user is signed in. Otherwise it hands the relation reference and the
     * uid to MarkAsReadTransaction.
     */
    override fun markConversationAsRead(documentId: String) {
        val uid = app.auth.currentUser?.uid
        if (uid != null) {
            val relationRef = app.firestore.collection("rels").document(documentId)
            app.firestore.runTransaction(MarkAsReadTransaction(relationRef, uid))
        }
    }

    /**
     * document() creates a new auto-id reference for the message. The transaction receives that
     * reference, the text and the sender's uid.
     */
    override fun sendMessage(conversationId: String, message: String) {
        val uid = app.auth.currentUser?.uid
        if (uid != null) {
            app.firestore.runTransaction(
                MultiTaskCallback(
                    app.firestore.collection("conversations")
                        .document(conversationId)
                        .collection("messages")
                        .document(),
                    message,
                    uid
                )
            )
        }
    }

    /**
     * Unlike the other listeners, this one does not check sign-in. The code is used directly as a
     * document id in accessCodes, and AccessCodeMapper receives this data source and the producer
     * scope to emit the result.
     */
    override fun getFriendAccessCode(code: String): Flow<FriendAccessCode?> = callbackFlow {

        val q2 = app.firestore.collection("accessCodes").document(code)

        val listenerRegistration = FirestoreQueryHelper.listenToDocument(
            q2,
            AccessCodeMapper(this@FriendsDataSourceFirebase, this),
            { close(it) },
            crashReporter
        )

        awaitClose {
            listenerRegistration?.remove()
        }
    }

    /**
     * await rethrows the failure of the download-URL task, so an avatar missing from storage
     * surfaces as an exception to the caller.
     */
    override suspend fun getAvatarUrl(uuid: String): String {
        val avatarRef = app.storage.reference.child("/avatars/$uuid")

        return withContext(Dispatchers.IO) {
            avatarRef.downloadUrl.await().toString()
        }
    }

    /**
     * Follows the same mapping as resetShareCode and removeShareCode: Result(false) with no token,
     * Empty when the call throws, Result(true) on success, and otherwise Result(false) with the
     * body's error message or the HTTP message.
     */
    override suspend fun resetFriendCode(): UserNetworkRequestResponse {
        val user = app.auth.currentUser
        val task = user?.getIdToken(false)?.await()
        val token = task?.token ?: return UserNetworkRequestResponse.Result(false)

        val response = runCatching {
            api.resetFriendCode(
                TokenOnlyRequest(token)
            )
        }.getOrNull() ?: return UserNetworkRequestResponse.Empty

        return when {
            response.isSuccessful && response.body()?.isSuccess() == true ->
                UserNetworkRequestResponse.Result(true)

            else ->
                UserNetworkRequestResponse.Result(false, response.body()?.error?.message ?: response.message())
        }
    }

    /**
     * Uses the same token and response mapping as resetFriendCode, with the share-code endpoint.
     */
    override suspend fun resetShareCode(): UserNetworkRequestResponse {
        val user = app.auth.currentUser
        val task = user?.getIdToken(false)?.await()
        val token = task?.token ?: return UserNetworkRequestResponse.Result(false)

        val response = runCatching {
            api.resetShareCode(
                TokenOnlyRequest(token)
            )
        }.getOrNull() ?: return UserNetworkRequestResponse.Empty

        return when {
            response.isSuccessful && response.body()?.isSuccess() == true ->
                UserNetworkRequestResponse.Result(true)

            else ->
                UserNetworkRequestResponse.Result(false, response.body()?.error?.message ?: response.message())
        }
    }

    /**
     * Uses the same token and response mapping as resetFriendCode, with the remove-share-code
     * endpoint.
     */
    override suspend fun removeShareCode(): UserNetworkRequestResponse {
        val user = app.auth.currentUser
        val task = user?.getIdToken(false)?.await()
        val token = task?.token ?: return UserNetworkRequestResponse.Result(false)

        val response = runCatching {
            api.removeShareCode(
                TokenOnlyRequest(token)
            )
        }.getOrNull() ?: return UserNetworkRequestResponse.Empty

        return when {
            response.isSuccessful && response.body()?.isSuccess() == true ->
                UserNetworkRequestResponse.Result(true)

            else ->
                UserNetworkRequestResponse.Result(false, response.body()?.error?.message ?: response.message())
        }
    }

    /**
     * Returns nothing. The response and any exception from the call are discarded, and without a
     * token the call is skipped.
     */
    override suspend fun resetDynamicLink() {
        val user = app.auth.currentUser
        val task = user?.getIdToken(false)?.await()
        val token = task?.token ?: return

        runCatching {
            api.resetDynamicLink(
                TokenOnlyRequest(token)
            )
        }
    }

    /**
     * Does nothing when no user is signed in. Otherwise it runs a transaction against users/uid
     * with the given members.
     */
    override fun updateFriendsList(friendListMembers: List<FriendsListMember>) {
        app.auth.currentUser?.uid
            ?.let { uid ->
                val userProfileRef =
                    app.firestore.collection("users")
                        .document(uid)
                app.firestore.runTransaction(MultiTaskCallback(friendListMembers, uid, userProfileRef))
            }

    }

    /**
     * Emits every relation of the user, sorted only by lowercaseName, with no paging. As with
     * messages, the sort field name comes from the property name.
     */
    override fun loadFriendsList(): Flow<List<FriendListItem>> = callbackFlow {
        val uid = app.auth.currentUser?.uid

        val listenerRegistration = uid?.let { userId ->

            val query = app.firestore.collection("rels")
                .whereArrayContains("userIDs", userId)
                .orderBy(FriendListItem::lowercaseName.name, Query.Direction.ASCENDING)

            FirestoreQueryHelper.listenToQuery(
                query,
                { snapshot -> trySend(snapshot.documents.map { FirebaseMappers.friendListItemFromMap(it.data.orEmpty(), userId, it.id) }) },
                { close(it) },
                crashReporter
            )
        }

        awaitClose { listenerRegistration?.remove() }
    }
    companion object {
        /**
         * This is the Remote Config key read by isFriendPremium.
         */
        const val FLAG_FRIEND_IS_PREMIUM = "friend_is_premium"
    }
}
