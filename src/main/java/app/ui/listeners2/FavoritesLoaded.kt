/*
 * Screen state holding the favourites list and whether an item is selected.
 */
package app.ui.listeners2

import app.model.FavouriteFood

data class FavoritesLoaded(
    val list: List<FavouriteFood>,
    val isItemSelected: Boolean,
    override val isLoading: Boolean = false
) : FavoritesState()
