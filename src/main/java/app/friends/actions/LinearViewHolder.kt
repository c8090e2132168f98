package app.friends.actions

import com.melmevio.android.databinding.ItemFriendSectionBinding
import app.binding.VariantRowBinding

/**
 * View holder whose root is the ItemFriendSectionBinding layout root.
 */
class LinearViewHolder(
    val binding: ItemFriendSectionBinding
) : BaseViewHolder(binding.root)
