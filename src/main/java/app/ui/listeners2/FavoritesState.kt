/*
 * Base of the favourites screen states; each one reports whether loading is in progress.
 */
package app.ui.listeners2

sealed class FavoritesState {
    abstract val isLoading: Boolean
}
