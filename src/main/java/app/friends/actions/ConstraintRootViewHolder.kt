package app.friends.actions

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.VariantCardBinding

/**
 * Throws ClassCastException unless the binding root is a ConstraintLayout.
 */
class ConstraintRootViewHolder(
    val binding: VariantCardBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
