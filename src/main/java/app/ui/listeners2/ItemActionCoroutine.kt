/*
 * Deletes a favourite through the repository only when the view model's current action for it is
 * DELETE.
 */
package app.ui.listeners2

import app.model.FavouriteFood
import com.melmevio.android.ui.favorites.FavoriteAction
import com.melmevio.android.ui.favorites.FavoritesViewModel

suspend fun FavoritesViewModel.onItemActionClicked(favouriteFood: FavouriteFood) {
    val action = actionFor(favouriteFood)
    if (action == FavoriteAction.DELETE) repository.deleteItem(favouriteFood)
}
