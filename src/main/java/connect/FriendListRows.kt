/*
 * Renders one connections-tab row for a lazy list item given its index. The LazyItemScope argument
 * is not read. Clicking passes the whole FriendListItem to the callback.
 */
package connect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.shared.firebase.data.FriendListItem

/**
 * One row of the connections tab: the friend's first member and name, followed by a spacer.
 */
class FriendListRows(private val friends: List<FriendListItem>, private val onFriendClick: (FriendListItem) -> Unit) {
    @Composable
    operator fun invoke(items: LazyItemScope, index: Int) {
        // An index outside friends throws IndexOutOfBoundsException.
        val item = friends[index]
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
        ) {
            // first() throws NoSuchElementException when the item has no members.
            FriendRow(
                friendMember = item.friendListMembers.first(),
                friendName = item.name,
                onFriendClick = { onFriendClick(item) }
            )
        }
        // The Spacer sits outside the Box, so the 20 dp gap below the row has no horizontal
        // padding.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
