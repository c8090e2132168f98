/*
 * Looks up the friend list entry for the stored user id. When one exists, it logs the entry and
 * sets the view model's pending event to show its connection details. When none is found, nothing
 * happens.
 */
package app.notifications

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.android.ui.notification.NotificationsViewModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class OnProfileClickCoroutine(
    private val viewModel: NotificationsViewModel,
    private val userId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val item = viewModel.userSource.findFriendListItem(userId)
        if (item != null) {
            Timber.i("onProfileClick friendListItem found: $item")
            viewModel.pendingEvent.value = ConnectMainViewModel.ShowConnectionDetails(item)
        }
    }
}
