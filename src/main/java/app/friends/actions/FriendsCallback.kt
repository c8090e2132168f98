package app.friends.actions

/**
 * State of the friends screen, which picks the child of its content flipper.
 */
sealed interface FriendsCallback
