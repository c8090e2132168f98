/*
 * Chat list entry carrying a name and an optional avatar.
 */
package app.chat

data class Content(
    val name: String,
    val avatar: String?
) : ChatListItem
