/*
 * Tells ListAdapter how to diff favourites: two entries are the same item when their ids match.
 */
package app.ui.listeners2

import androidx.recyclerview.widget.DiffUtil
import app.model.FavouriteFood

object FavoriteDiffCallback : DiffUtil.ItemCallback<FavouriteFood>() {
    override fun areItemsTheSame(oldItem: FavouriteFood, newItem: FavouriteFood): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: FavouriteFood, newItem: FavouriteFood): Boolean {
        // Only sequence and the two image URLs are compared, so a change to any other field causes
        // no rebind.
        return oldItem.sequence == newItem.sequence &&
            oldItem.urlLarge == newItem.urlLarge && oldItem.urlSmall == newItem.urlSmall
    }
}
