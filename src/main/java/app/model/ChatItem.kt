package app.model

/**
 * A row of the chat list: a message or a day separator.
 */
interface ChatItem
