package app.mealdetail

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCardBinding

/**
 * Holds the card binding that the adapter rebinds for title, chips and empty view.
 */
class QaViewHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {
}
