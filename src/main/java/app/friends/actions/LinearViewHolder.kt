package app.friends.actions

import app.binding.VariantRowBinding

/**
 * View holder whose root is the VariantRowBinding layout root.
 */
class LinearViewHolder(
    val binding: VariantRowBinding
) : BaseViewHolder(binding.root)
