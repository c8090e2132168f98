/*
 * Notification is a friend notification record whose raw payload map is read by computed
 * properties. reactionType and notificationType derive from the FriendOrigin type, while comment,
 * action, isLike and isCrossEntryThread read payload keys. The alias getters return the stored
 * fields unchanged.
 */
package app.model

import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.FriendOrigin
import com.melmevio.shared.firebase.data.NotificationAction
import com.melmevio.shared.firebase.data.NotificationType
import com.melmevio.shared.firebase.data.ReactionType
import com.melmevio.shared.firebase.data.UserType
import java.time.LocalDateTime

data class Notification(
    val id: String,
    val assignedId: String,
    val assignedType: AssignedType,
    val date: LocalDateTime,
    val type: FriendOrigin,
    val avatarURL: String?,
    val userType: UserType,
    val name: String,
    val imageURL: String?,
    val userID: String,
    val opened: Boolean,
    val payload: Map<*, *>,
) {
    /**
     * Any value under "comment" is turned into text with toString; a missing key gives null.
     */
    val comment: String?
        get() = payload["comment"]?.toString()

    // Second names the notifications screen reads.
    val uid: String get() = userID
    val friendUserId: String get() = userID
    val reactionUserName: String get() = name
    val profileImageUrl: String? get() = avatarURL
    val imageUrl: String? get() = imageURL
    val data: Map<*, *> get() = payload

    fun isLiked() = isLike

    fun isThreadReply() = isCrossEntryThread

    val reactionType: ReactionType
        get() = when (type) {
            FriendOrigin.EntryAdded -> ReactionType.MEAL
            FriendOrigin.Comment -> ReactionType.COMMENT
            FriendOrigin.Reaction -> ReactionType.REACTION
        }

    // Comments open the chat or the thread; the other kinds concern the friend's entries.
    val notificationType: NotificationType
        get() = if (type == FriendOrigin.Comment) NotificationType.Comment else NotificationType.Connection

    val action: NotificationAction?
        get() = if (payload["action"] == "deleted") NotificationAction.Deleted else null

    val isLike: Boolean
        get() = payload["value"] == "like"

    val isCrossEntryThread: Boolean
        get() {
            // Missing keys become empty strings. The result is true only when both ids are present
            // and differ: threadID "a" with entryID "b" gives true, and equal ids give false.
            val threadId = payload["threadID"]?.toString() ?: ""
            val entryId = payload["entryID"]?.toString() ?: ""
            return threadId.isNotEmpty() && entryId.isNotEmpty() && threadId != entryId
        }
}
