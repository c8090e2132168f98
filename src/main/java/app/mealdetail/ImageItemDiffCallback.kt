/*
 * Rows match by id, and a matched row rebinds only when equals reports that its contents changed.
 */
package app.mealdetail

import androidx.recyclerview.widget.DiffUtil
import app.model.FoodEntry

internal object ImageItemDiffCallback : DiffUtil.ItemCallback<FoodEntry>() {

    override fun areItemsTheSame(oldItem: FoodEntry, newItem: FoodEntry) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: FoodEntry, newItem: FoodEntry) = oldItem == newItem
}
