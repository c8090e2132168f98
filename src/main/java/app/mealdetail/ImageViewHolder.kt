/*
 * Holds a row's inflated image binding so the adapter can reach its views.
 */
package app.mealdetail

import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutMealDetailImageBinding

internal class ImageViewHolder(
    val binding: LayoutMealDetailImageBinding
) : RecyclerView.ViewHolder(binding.root)
