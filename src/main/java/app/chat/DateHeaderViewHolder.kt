/*
 * Shows a day separator's title; an item of any other type is ignored, and the row keeps its
 * previous text.
 */
package app.chat

import com.melmevio.android.databinding.ItemChatDateHeaderBinding
import app.model.ChatDaySeparator
import app.model.ChatItem
import app.binding.ComposeOnlyBinding

class DateHeaderViewHolder(
    private val binding: ItemChatDateHeaderBinding,
) : BaseMessageViewHolder(binding.root) {

    override fun bind(item: ChatItem) {
        (item as? ChatDaySeparator)?.let {
            binding.dayTitle.text = it.dayTitle
        }
    }
}
