/*
 * Removes a friend through RemoveFriendTask on the IO dispatcher while the Loading item is shown,
 * then posts CloseAction, NavigateBackAction or an error string event.
 */
package friends

import dispatchers.DispatcherProvider
import app.domain.RemoveFriendTask
import app.ui.CloseAction
import app.ui.NavigateBackAction
import app.ui.StringEvent
import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlinx.coroutines.withContext

suspend fun FriendDetailsViewModel.removeFriendConfirmed() = setItem(Loading).also {
    val task = withContext(DispatcherProvider.io) {
        RemoveFriendTask(
                friendService,
                args.friendListItem.friendListMembers.first().userId
        ).removeFriend()
    }
    when (task) {
        UserNetworkRequestResponse.Empty -> postEvent(CloseAction)
        is UserNetworkRequestResponse.Result -> {
            if (task.success) postEvent(NavigateBackAction)
            else postEvent(StringEvent(friendRepository.orUnexpectedError(task.errorCode)))
        }
    }
    // Reached after every outcome that returns normally, including a failed result.
    setItem(EmptyItem)
}
