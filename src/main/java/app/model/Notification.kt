package app.model

import com.melmevio.shared.firebase.data.AssignedType
import com.melmevio.shared.firebase.data.FriendOrigin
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
    val comment: String?
        get() = payload["comment"]?.toString()

    /**
     * Only an entry equal to the string "like" counts; a missing key gives false.
     */
    val isLike: Boolean
        get() = payload["value"] == "like"

    /**
     * A missing threadID or entryID counts as empty, so the result is true only when both are
     * present and differ.
     */
    val isCrossEntryThread: Boolean
        get() {
            val threadId = payload["threadID"]?.toString() ?: ""
            val entryId = payload["entryID"]?.toString() ?: ""
            return threadId.isNotEmpty() && entryId.isNotEmpty() && threadId != entryId
        }
}
