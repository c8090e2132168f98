package app.ui

import base.UiEvent

/**
 * A photo was saved to the user's favorites.
 */
object FavoriteAddedEvent : UiEvent
