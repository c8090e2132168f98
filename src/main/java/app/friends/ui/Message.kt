package app.friends.ui

/**
 * ShowFriendCodeEvent case that carries a code string.
 */
class Message(val code: String) : ShowFriendCodeEvent
