package app.friends

import app.data.user.UserRepository
import app.dispatch.MultiTaskCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.FriendsListMember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * MultiTaskCallback's Firestore kinds (11 and 12 here) are write-batch bodies, so they run as one batch.
 */
internal fun FirebaseFirestore.runTransaction(callback: MultiTaskCallback): Task<Void> =
    runBatch(callback as WriteBatch.Function)

internal class UserProfile(val avatar: String?)

internal fun UserRepository.getUserName(): Flow<String> = loadUserNameAndEmail().map { it.first }

internal fun UserRepository.getUserProfile(): Flow<UserProfile> = loadUserAvatar().map { UserProfile(it) }

/**
 * A new chat message (MultiTaskCallback kind 13): its message map set on the new document.
 */
internal fun MultiTaskCallback(document: DocumentReference, message: String, userId: String) =
    WriteBatch.Function { it.set(document, ChatMessage(message = message).createMessageMap(userId)) }

/**
 * A chat opened (kind 14): the first member other than the user leaves the user's unread list;
 * without one nothing is written.
 */
internal fun MultiTaskCallback(friendListMembers: List<FriendsListMember>, userId: String, document: DocumentReference) =
    WriteBatch.Function { batch ->
        friendListMembers.firstOrNull { it.userId != userId }?.let {
            batch.update(document, mapOf<String, Any>("unreadMessages" to FieldValue.arrayRemove(it.userId)))
        }
    }

internal fun FirebaseFirestore.runTransaction(function: WriteBatch.Function): Task<Void> = runBatch(function)
