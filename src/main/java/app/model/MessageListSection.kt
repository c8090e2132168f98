/*
 * A titled section header row in a friend list, with an optional separator line, that reports
 * itself as the Section item type.
 */
package app.model

import com.melmevio.shared.firebase.data.FriendListEntry

data class MessageListSection(
    val title: String,
    val separatorLine: Boolean = false,
) : FriendListEntry {

    override val messageListItemType: FriendListEntry.ListItemType
        get() = FriendListEntry.ListItemType.Section

}
