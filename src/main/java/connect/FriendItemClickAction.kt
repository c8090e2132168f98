/*
 * Binds one FriendListItem to a click callback, giving a no-argument lambda that passes that item
 * on when it is invoked.
 */
package connect

import com.melmevio.shared.firebase.data.FriendListItem

private class FriendItemClickAction(
    private val onItemClick: (FriendListItem) -> Unit,
    private val item: FriendListItem,
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
