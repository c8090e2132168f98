package app.friends.resetcode

/**
 * State of the manage friend settings screen.
 */
sealed interface FriendSettingsState
