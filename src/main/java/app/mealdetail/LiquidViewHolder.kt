/*
 * Holds a row binding, whose root linearLayout serves as the item view.
 */
package app.mealdetail

import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantRowBinding

class LiquidViewHolder(val binding: VariantRowBinding) : RecyclerView.ViewHolder(binding.linearLayout)
