/*
 * A chat message that can be passed between Android components as a Parcelable, or turned into a
 * key-value map tagged with a caller-supplied user ID.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcelable
import androidx.annotation.Keep
import app.model.ChatItem
import app.di2.EntryUtils
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ChatMessage(
    val id: String = "",
    val name: String? = null,
    val avatar: String? = null,
    val message: String,
    val date: LocalDateTime = EntryUtils.utcNow(),
    val messageType: EntryKind = EntryKind.Text,
    val senderUserIdIsFriend: Boolean = false
) : Parcelable, ChatItem {
    /**
     * The date is written as EntryUtils.toEpochSeconds(date), and type is 0 for Text and -1 for
     * every other kind.
     */
    fun createMessageMap(userId: String): Map<String, Any?> {
        return mapOf(
            "date" to EntryUtils.toEpochSeconds(date),
            "message" to message,
            "type" to if (messageType == EntryKind.Text) 0 else -1,
            "userID" to userId)
    }
}
