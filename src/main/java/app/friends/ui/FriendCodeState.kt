package app.friends.ui

/**
 * State of the enter friend code screen.
 */
sealed interface FriendCodeState
