/*
 * Chat list entry with a name, a date-time and an optional avatar.
 */
package app.chat

import java.time.LocalDateTime

data class Empty(
    val name: String,
    val date: LocalDateTime,
    val avatar: String?
) : ChatListItem
