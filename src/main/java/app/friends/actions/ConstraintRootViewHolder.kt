/*
 * Wraps an ItemFriendBinding, passing its root, cast to ConstraintLayout, up to BaseViewHolder.
 */
package app.friends.actions

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.VariantCardBinding
import com.melmevio.android.databinding.ItemFriendBinding

class ConstraintRootViewHolder(
    val binding: ItemFriendBinding
) : BaseViewHolder(binding.root as ConstraintLayout)
