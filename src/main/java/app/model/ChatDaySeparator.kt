package app.model

/**
 * Represents a day separator in a chat list.
 *
 * @property dayTitle The string to display for the day header.
 */
data class ChatDaySeparator(val dayTitle: String) : ChatItem
