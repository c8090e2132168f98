/*
 * Converts a batch of chat message snapshots into ChatMessage values, each paired with its source
 * snapshot. The list is sorted with ChatMessageDateComparator and then sent to the producer.
 * Snapshots without data are dropped. The sender name and avatar come from the supplied member
 * list, not from the document.
 */
package app.friends

import com.google.firebase.firestore.DocumentSnapshot
import com.melmevio.shared.firebase.data.ChatMessage
import com.melmevio.shared.firebase.data.EntryKind
import com.melmevio.shared.firebase.data.FriendsListMember
import app.di2.EntryUtils
import kotlinx.coroutines.channels.ProducerScope

internal class ChatMessagesMapper(
    private val continuation: ProducerScope<List<Pair<ChatMessage, DocumentSnapshot>>>,
    private val users: List<FriendsListMember>,
    private val currentUserId: String
) : Function1<List<DocumentSnapshot>, Unit> {
    override fun invoke(snapshots: List<DocumentSnapshot>) {
        val messages = snapshots.mapNotNull { snapshot ->
            val map = snapshot.data ?: return@mapNotNull null
            // A missing or non-string userID counts as another member's message.
            val isExternal = map["userID"] as? String != currentUserId
            // Messages from someone else show the other member, own messages show the current user
            val member = if (isExternal) {
                // Only the first member who is not the current user is used. With no match, the
                // name and avatar are null.
                users.firstOrNull { it.userId != currentUserId }
            } else {
                users.firstOrNull { it.userId == currentUserId }
            }
            // A missing message becomes an empty string, and a missing date falls back to the
            // current UTC time.
            Pair(
                ChatMessage(
                    messageId = snapshot.id,
                    friendName = member?.name,
                    avatarUrl = member?.avatarUrl,
                    message = map.getOrDefault("message", "").toString(),
                    timeStamp = (map["date"] as? Long)?.let(EntryUtils::epochSecondToDateTime)
                        ?: EntryUtils.utcNow(),
                    type = when ((map["type"] as? Long)?.toInt()) {
                        // Only type 0 is text. Any other or missing type becomes Unset.
                        0 -> EntryKind.Text
                        else -> EntryKind.Unset
                    },
                    isExternal = isExternal
                ),
                snapshot
            )
        }.sortedWith(ChatMessageDateComparator())
        continuation.trySend(messages).isSuccess
    }
}
