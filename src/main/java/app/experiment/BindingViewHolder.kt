package app.experiment

import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantCardListBinding

/**
 * The item view is binding.card rather than the binding's root.
 */
class BindingViewHolder(val binding: VariantCardListBinding) :
    RecyclerView.ViewHolder(
        /* itemView = */ binding.card
    )
