/*
 * Tells the paged chat list how to match and compare day separators and messages between list
 * versions.
 */
package app.chat

import androidx.recyclerview.widget.DiffUtil
import app.model.ChatDaySeparator
import app.model.ChatItem
import com.melmevio.shared.firebase.data.ChatMessage

object ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {

  override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
    // Items of different runtime classes never match. The && checks class equality first, so the
    // casts below cannot fail. Separators match by dayTitle, messages by id, and any other
    // ChatItem type never matches even itself.
    return oldItem::class == newItem::class && when (oldItem) {
        is ChatDaySeparator -> {
            oldItem.dayTitle == (newItem as ChatDaySeparator).dayTitle
        }
        is ChatMessage -> {
            oldItem.id == (newItem as ChatMessage).id
        }
        else -> false
    }
  }

  override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
    // Messages count as unchanged when text and date match; other fields do not trigger a rebind.
    return oldItem::class == newItem::class && when (oldItem) {
        is ChatDaySeparator -> {
            oldItem.dayTitle == (newItem as ChatDaySeparator).dayTitle
        }
        is ChatMessage -> {
            (newItem as ChatMessage).let {
                oldItem.message == it.message && oldItem.date == it.date
            }
        }
        else -> false
    }
  }
}
