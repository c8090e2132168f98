/*
 * Adapts a paged stream of ChatItem values to RecyclerView rows. getItemViewType maps each item's
 * runtime class to a number, onCreateViewHolder turns that number into a holder, and
 * onBindViewHolder hands the item to that holder's bind. Taps on message rows go back to the view
 * model as a ScreenEvent.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ComposeOnlyBinding
import app.binding.ContentBinding
import com.melmevio.android.databinding.ItemChatDateHeaderBinding
import app.formatting.DateTimeFormatters
import app.model.ChatDaySeparator
import app.model.ChatItem
import com.melmevio.android.ui.friends.chat.ChatFragmentViewModel
import com.melmevio.shared.firebase.data.ChatMessage
import androidx.paging.PagingDataAdapter

class ChatMessageAdapter(
    private val formatter: DateTimeFormatters,
    private val viewModel: ChatFragmentViewModel,
) : PagingDataAdapter<ChatItem, BaseMessageViewHolder>(ChatItemDiffCallback) {

    /**
     * Returns 0 for a message, 1 for a day separator and -1 for anything else, including a null
     * placeholder item.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChatMessage -> 0
            is ChatDaySeparator -> 1
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: BaseMessageViewHolder, position: Int) {
        // A null item, such as a paging placeholder, skips bind, so the holder keeps whatever it
        // showed before.
        holder.bind(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMessageViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Only 0 yields a message holder; 1, -1 and any other value get a date header holder.
        return when (viewType) {
            0 -> {
                FriendMessageViewHolder(
                    binding = ContentBinding.inflate(
                        inflater,
                        parent,
                        false
                    ),
                    formatter = formatter
                ) {
                    viewModel.onEvent(ChatFragmentViewModel.ScreenEvent)
                }
            }

            else -> {
                DateHeaderViewHolder(
                    binding = ItemChatDateHeaderBinding.inflate(inflater, parent, false)
                )
            }
        }
    }
}
