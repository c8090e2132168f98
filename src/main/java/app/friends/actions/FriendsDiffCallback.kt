/*
 * Tells the paging adapter whether two friend-list entries are the same row and whether that row
 * must be redrawn. Friend items are matched by id and compared on their visible fields; section
 * headers are compared on title and separator flag.
 */
package app.friends.actions

import androidx.recyclerview.widget.DiffUtil
import app.model.MessageListSection
import com.melmevio.shared.firebase.data.FriendListEntry
import com.melmevio.shared.firebase.data.FriendListItem

object FriendsDiffCallback : DiffUtil.ItemCallback<FriendListEntry>() {
    override fun areItemsTheSame(oldItem: FriendListEntry, newItem: FriendListEntry): Boolean =
        if (oldItem::class != newItem::class) {
            false
        } else {
            // Entries of different runtime classes never match. Any two section headers count as
            // the same item, so a changed title is reported as a content change rather than as a
            // removal and insertion.
            when (oldItem) {
                is FriendListItem -> {
                    (newItem as? FriendListItem)?.id == oldItem.id
                }
                is MessageListSection -> true
                else -> false
            }

        }

    override fun areContentsTheSame(oldItem: FriendListEntry, newItem: FriendListEntry): Boolean =
        if (oldItem::class != newItem::class) {
            false
        } else {
            when (oldItem) {
                is FriendListItem -> {
                    val item = newItem as? FriendListItem
                    item != null
                            && item.name == oldItem.name
                            && item.lastMessage == oldItem.lastMessage
                            && item.isNewConnection == oldItem.isNewConnection
                }
                is MessageListSection -> {
                    val section = newItem as? MessageListSection
                    section != null
                            && section.title == oldItem.title
                            && section.separatorLine == oldItem.separatorLine
                }
                else -> false
            }
        }
}
