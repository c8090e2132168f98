/*
 * Passes the item's friend list item to selectFriend, and does nothing else.
 */
package connect

import com.melmevio.android.ui.connect.ConnectMainViewModel

class RequestRemover(private val viewModel: ConnectMainViewModel) : (LastMealItem) -> Unit {
    override fun invoke(item: LastMealItem) {
        viewModel.selectFriend(item.friendListItem)
    }
}
