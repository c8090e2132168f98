package app.friends.ui

/**
 * State of the connect-with-friend screen.
 */
sealed interface ConnectViewState
