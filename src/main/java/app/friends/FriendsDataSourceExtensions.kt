/*
 * Reads the user's name and avatar from the user repository, and builds Firestore write-batch
 * functions that remove reactions, send a chat message and clear unread state. Each builder only
 * records writes on the batch it receives; nothing is written until runTransaction commits them
 * together through runBatch.
 */
package app.friends

import app.data.user.UserRepository
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendsListMember
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class UserProfile(val avatar: String?)

/**
 * The first part of the name-and-email pair.
 */
internal fun UserRepository.getUserName(): Flow<String> = loadUserNameAndEmail().map { it.first }

internal fun UserRepository.getUserProfile(): Flow<UserProfile> = loadUserAvatar().map { UserProfile(it) }

// The friends' write batches of the merged MultiTaskCallback (its kinds 11 to 14), by the same
// constructor shapes.

/**
 * A reaction removed (kind 11): its document under the owner's entry; nothing without an id.
 */
internal fun MultiTaskCallback(reaction: Reaction, dataSource: FriendsDataSourceFirebase, ownerId: String) =
    WriteBatch.Function { batch ->
        reaction.id?.let {
            // The reaction lives at entriesByUsers/ownerId/entries/assignedId/reactions/id; in
            // Firestore, deleting a missing document is not an error.
            batch.delete(
                dataSource.firebaseApp.firestore.collection("entriesByUsers").document(ownerId).collection("entries")
                    .document(reaction.assignedId).collection("reactions").document(it)
            )
        }
    }

/**
 * A reaction removed from the relation's last meal (kind 12).
 */
internal fun MultiTaskCallback(dataSource: FriendsDataSourceFirebase, friendListItem: FriendListItem, reaction: Reaction) =
    WriteBatch.Function {
        // Removes only the reacting user's key under lastMealData.reactions; the rels document
        // must exist, else the whole batch fails on commit.
        it.update(
            dataSource.firebaseApp.firestore.collection("rels").document(friendListItem.id),
            "lastMealData.reactions.${reaction.userID}", FieldValue.delete()
        )
    }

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
            // arrayRemove drops every occurrence of that member's id from unreadMessages.
            batch.update(document, mapOf<String, Any>("unreadMessages" to FieldValue.arrayRemove(it.userId)))
        }
    }

/**
 * Commits the function's writes as one atomic batch, with no reads and no retry.
 */
internal fun FirebaseFirestore.runTransaction(function: WriteBatch.Function): Task<Void> = runBatch(function)
