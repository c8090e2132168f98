package connect

import com.melmevio.shared.firebase.data.FriendListItem

private class FriendItemSelectHandler(
    private val viewModel: ConnectMainViewModel,
) : (FriendListItem) -> Unit {
    override fun invoke(friendListItem: FriendListItem) {
        viewModel.selectFriend(friendListItem)
    }
}
