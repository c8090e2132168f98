package app.ui.listeners

/**
 * State of the path and date screen of a new meal: Loading, then the photo with its choices
 * (UriLoaded).
 */
sealed interface ViewState
