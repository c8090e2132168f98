package app.chat

/**
 * State of the chat screen's header and empty view.
 */
sealed interface ChatListItem
