/*
 * Screen state for when there are no favourites; it carries only the loading flag.
 */
package app.ui.listeners2

data class Empty(override val isLoading: Boolean = false) : FavoritesState()
