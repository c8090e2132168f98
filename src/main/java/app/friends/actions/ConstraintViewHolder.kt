package app.friends.actions

import com.melmevio.android.databinding.ItemFriendNewBinding

/**
 * View holder bound to an ItemFriendNewBinding, passing its root view up.
 */
class ConstraintViewHolder(
    val binding: ItemFriendNewBinding
) : BaseViewHolder(binding.root)
