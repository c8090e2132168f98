package app.chat

import android.widget.TextView
import app.binding.ComposeOnlyBinding
import app.model.ChatDaySeparator
import app.model.ChatItem

class DateHeaderViewHolder(
    private val binding: ComposeOnlyBinding,
) : BaseMessageViewHolder(binding.firstView as TextView) {

    /**
     * Non-separator items leave the title text unchanged.
     */
    override fun bind(item: ChatItem) {
        (item as? ChatDaySeparator)?.let {
            (binding.secondView as TextView).text = it.dayTitle
        }
    }
}
