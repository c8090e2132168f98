/*
 * Adapts the view model's selectFriend into a plain (FriendListItem) -> Unit callback, so UI code
 * can report a selection without holding the view model.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.shared.firebase.data.FriendListItem

internal class FriendItemSelectHandler(
    private val viewModel: ConnectMainViewModel,
) : (FriendListItem) -> Unit {
    override fun invoke(friendListItem: FriendListItem) {
        viewModel.selectFriend(friendListItem)
    }
}
