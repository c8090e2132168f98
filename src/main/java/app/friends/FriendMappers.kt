/*
 * Maps the mappers' parameter names onto the ChatMessage and FriendAccessCode constructors, and
 * orders message-snapshot pairs newest first.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.EntryKind
import com.melmevio.shared.firebase.data.FriendAccessCode
import com.melmevio.shared.firebase.data.UserType
import java.time.LocalDateTime

// The mappers' names for the fields of a chat message and an access code.
internal fun ChatMessage(
    messageId: String,
    friendName: String?,
    avatarUrl: String?,
    message: String,
    timeStamp: LocalDateTime,
    type: EntryKind,
    isExternal: Boolean,
) = ChatMessage(messageId, friendName, avatarUrl, message, timeStamp, type, isExternal)

internal fun FriendAccessCode(
    code: String,
    friendName: String?,
    avatarUrl: String?,
    isExternal: Boolean,
    type: UserType,
) = FriendAccessCode(code, friendName, avatarUrl, isExternal, type)

/**
 * Newest message first, as the messages query orders them.
 */
internal class ChatMessageDateComparator : Comparator<Pair<ChatMessage, DocumentSnapshot>> {
    // b is compared with a to reverse the order; the snapshot half of each pair is ignored, and
    // equal dates give 0, so a stable sort keeps their order.
    override fun compare(a: Pair<ChatMessage, DocumentSnapshot>, b: Pair<ChatMessage, DocumentSnapshot>): Int =
        b.first.date.compareTo(a.first.date)
}
