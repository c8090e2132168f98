/*
 * Wraps a previous-experiment item binding, using its root as the item view; it extends
 * RecyclerView.ViewHolder directly, not the sealed BaseViewHolder.
 */
package app.experiment

import androidx.recyclerview.widget.RecyclerView
import app.binding.VariantCardListBinding
import com.melmevio.android.databinding.LayoutPreviousExperimentItemBinding

class BindingViewHolder(val binding: LayoutPreviousExperimentItemBinding) :
    RecyclerView.ViewHolder(
        /* itemView = */ binding.root
    )
