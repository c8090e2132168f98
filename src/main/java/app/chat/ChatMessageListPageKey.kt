/*
 * Cursor pair bounding a page of chat messages; both null means unbounded.
 */
package app.chat

data class ChatMessageListPageKey(
    val startAfter: Any? = null,
    val endBefore: Any? = null,
)
