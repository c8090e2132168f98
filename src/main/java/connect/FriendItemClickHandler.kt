/*
 * Turns a click on a LastMealItem into a friend click by passing only its friendListItem to
 * onFriendClick.
 */
package connect

import com.melmevio.shared.firebase.data.FriendListItem

private class FriendItemClickHandler(
    private val onFriendClick: (FriendListItem) -> Unit,
    private val item: LastMealItem,
) : () -> Unit {
    override fun invoke() = onFriendClick(item.friendListItem)
}
