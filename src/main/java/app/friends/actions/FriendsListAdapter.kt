/*
 * Binds paged friend-list entries to three kinds of row views, choosing the holder from each
 * entry's view type. Friend entries go to either a full row or a card layout, and section entries
 * go to a header view. A full row shows the last message text, its sender styling, an unread
 * indicator and a relative timestamp. Every binding resets or overwrites each field it touches, so
 * a recycled view never keeps the values of the entry it showed before.
 */
package app.friends.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import app.binding.VariantRowBinding
import app.binding.VariantCardBinding
import app.binding.ItemCardBinding
import app.di2.fromUtc
import app.formatting.DateTimeFormatters
import app.model.MessageListSection
import app.reminder.isUsing24HourClock
import com.melmevio.android.R
import com.melmevio.android.databinding.ItemFriendBinding
import com.melmevio.android.databinding.ItemFriendNewBinding
import com.melmevio.android.databinding.ItemFriendSectionBinding
import com.melmevio.android.ui.friends.FriendsViewModel
import com.melmevio.shared.firebase.data.FriendListEntry
import com.melmevio.shared.firebase.data.FriendListItem
import java.time.ZonedDateTime

class FriendsListAdapter(
    val formatter: DateTimeFormatters,
    val viewModel: FriendsViewModel
) : PagingDataAdapter<FriendListEntry, BaseViewHolder>(FriendsDiffCallback) {

    /**
     * getItem returns null for placeholders that are not loaded yet, and the apply block then
     * binds nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val viewItem = holder
        getItem(position)?.apply {
            when (this) {
                is FriendListItem -> {
                    if(viewItem is ConstraintRootViewHolder) {
                        viewItem.binding.root.setOnClickListener(FriendItemClickListener(this@FriendsListAdapter, this, 0))
                        (viewItem.binding.actionButton as ComposeView).setContent {
                            FriendItemContent(this)
                        }
                        (viewItem.binding.groupView as TextView).text = name
                        // Removes width limits before binding, so limits set during an earlier
                        // bind of this recycled view do not carry over.
                        viewItem.binding.titleText.maxWidth = Int.MAX_VALUE
                        viewItem.binding.titleText.minWidth = Int.MIN_VALUE
                        lastMessage?.let { lastMessage ->
                            // The pre-draw listener is registered only once per recycled view
                            (viewItem.binding.titleText.tag as? ViewTreeObserver.OnPreDrawListener)
                                ?: run {
                                    // The listener is stored in the tag so that later binds find
                                    // it and skip this block. The same instance observes both the
                                    // title and the subtitle trees.
                                    val preDrawListener = WidthPreDrawListener(this@FriendsListAdapter, viewItem)
                                    viewItem.binding.titleText.tag = preDrawListener
                                    viewItem.binding.titleText.viewTreeObserver.addOnPreDrawListener(
                                        preDrawListener
                                    )
                                    viewItem.binding.subtitleText.viewTreeObserver.addOnPreDrawListener(
                                        preDrawListener
                                    )
                                }
                            // The message text must be set first, because the not-from-friend
                            // branch below wraps the current text in the message_you string.
                            viewItem.binding.titleText.text = lastMessage.message
                            // A friend's message newer than lastOpened is shown bold in the darker
                            // colour, and every other case uses the hint colour. The bold flag
                            // then picks the font and the indicator visibility.
                            val (color, bold) = if(lastMessage.senderUserIdIsFriend) {
                                if (lastMessage.date.isAfter(userVars.lastOpened)) {
                                    R.color.text_dark_2 to true
                                } else R.color.text_hint to false
                            } else {
                                viewItem.binding.titleText.text = viewItem.binding.titleText.context.getString(R.string.message_you, viewItem.binding.titleText.text)
                                R.color.text_hint to false
                            }
                            // The same font goes to the name and the message text, so they stay
                            // medium or regular together.
                            with(viewItem.binding.groupView as TextView) {
                                val font = if(bold) ResourcesCompat.getFont(context, R.font.roboto_medium) else ResourcesCompat.getFont(context, R.font.roboto_regular)
                                viewItem.binding.titleText.setTextColor(ContextCompat.getColor(viewItem.binding.titleText.context, color))
                                this.typeface = font
                                viewItem.binding.titleText.typeface = font
                            }
                            viewItem.binding.newMessageIndicator.visibility = if (bold) View.VISIBLE else View.INVISIBLE
                            viewItem.binding.newMessageIndicator.elevation = 16.0f
                            // The subtitle is a bullet followed by the time for today's messages,
                            // the day name for messages within two weeks, and a full date
                            // otherwise. For example, if today is the 20th, a message from the
                            // 10th is after the 6th and shows the day name. A message from exactly
                            // the 6th fails isBefore and shows the date.
                            viewItem.binding.subtitleText.text = lastMessage.date?.let {
                                val currentTime = ZonedDateTime.now()
                                val lastMessageTime = it.fromUtc(formatter.zoneOffset())
                                val today = currentTime.toLocalDate()
                                val messageDay = lastMessageTime.toLocalDate()
                                val formattedTime = if (today == messageDay) {
                                    // The 12- or 24-hour pattern follows the device's clock
                                    // setting, read through the formatter's context.
                                    if (isUsing24HourClock(formatter.context)) lastMessageTime.format(formatter.timeFormatter24Hour) else lastMessageTime.format(
                                        formatter.timeFormatter12Hour
                                    )
                                } else if (today.minusWeeks(2).isBefore(messageDay)) {
                                    formatter.dayFormatter.format(messageDay)
                                } else {
                                    formatter.dateFormatter.format(messageDay)
                                }
                                " \u2022 $formattedTime"
                            }
                        } ?: run {
                            // Without a last message, the text, subtitle, bold font and indicator
                            // are cleared so that none of them remain from a previous entry.
                            with(viewItem.binding.groupView as TextView) {
                                val font =
                                    ResourcesCompat.getFont(context, R.font.roboto_regular)
                                this.typeface = font
                                viewItem.binding.titleText.typeface = font
                            }
                            viewItem.binding.titleText.text = null
                            viewItem.binding.subtitleText.text = null
                            viewItem.binding.newMessageIndicator.visibility = View.INVISIBLE
                        }
                    }
                    // Card rows come from view type 2. They get their own click listener, with 1
                    // where the full row passes 0, and their own compose content.
                    if(viewItem is ConstraintViewHolder) {
                        viewItem.binding.constraintLayout.setOnClickListener(FriendItemClickListener(this@FriendsListAdapter, this, 1))
                        (viewItem.binding.actionTwo as ComposeView).setContent {
                            FriendItemCardContent(this)
                        }
                        (viewItem.binding.label as TextView).text = name
                        (viewItem.binding.label as TextView).maxWidth = Int.MAX_VALUE
                        (viewItem.binding.label as TextView).minWidth = Int.MIN_VALUE
                    }
                }
                is MessageListSection -> {
                    // Section headers hide the separator with GONE, so a header without one takes
                    // no space for it.
                    if (viewItem is LinearViewHolder) {
                        (viewItem.binding.second as TextView).text = title
                        viewItem.binding.separatorLine.visibility = if(separatorLine) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * A null item, meaning a placeholder, maps to -1. onCreateViewHolder sends that to the else
     * branch, so placeholders get a section header view.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.messageListItemType?.viewType ?: -1

    /**
     * Type 1 builds the full friend row and type 2 the card. Any other value, including -1, builds
     * a section header. onBindViewHolder checks the holder class, so a mismatched pairing leaves
     * the view unbound rather than failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when(viewType) {
            1 -> ConstraintRootViewHolder(
                ItemFriendBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> ConstraintViewHolder(
                ItemFriendNewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> LinearViewHolder(
                ItemFriendSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ))
        }
    }
}
