/*
 * Starting screen state before any favourites are known, holding only the loading flag.
 */
package app.ui.listeners2

data class Initial(override val isLoading: Boolean = false) : FavoritesState()
