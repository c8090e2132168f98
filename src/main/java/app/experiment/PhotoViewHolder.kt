package app.experiment

import app.binding.VariantRowBinding

/**
 * Holds one meal photo row and uses the binding root as the item view.
 */
class PhotoViewHolder(val binding: VariantRowBinding) :
    BaseViewHolder(
        /* itemView = */ binding.root
    )
