package app.friends.ui

/**
 * State of the invite friend screen: the user's avatar and friend code data.
 */
sealed interface AvatarState
