package app.friends.actions

import app.binding.ItemCardBinding

/**
 * View holder bound to an ItemCardBinding, passing its root view up.
 */
class ConstraintViewHolder(
    val binding: ItemCardBinding
) : BaseViewHolder(binding.root)
