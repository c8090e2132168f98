package app.friends.actions

import com.melmevio.android.databinding.ItemFriendNewBinding
import app.binding.ItemCardBinding

/**
 * View holder bound to an ItemFriendNewBinding, passing its root view up.
 */
class ConstraintViewHolder(
    val binding: ItemFriendNewBinding
) : BaseViewHolder(binding.root)
