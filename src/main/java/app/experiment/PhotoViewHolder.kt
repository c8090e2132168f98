/*
 * Holds a meal row's binding, whose photo view and status dot the adapter fills.
 */
package app.experiment

import com.melmevio.android.databinding.LayoutExperimentMealItemBinding
import app.binding.VariantRowBinding

class PhotoViewHolder(val binding: LayoutExperimentMealItemBinding) :
    BaseViewHolder(
        /* itemView = */ binding.root
    )
