/*
 * Opens the connection details for a comment's author by looking up their friend list entry by
 * user ID. When an entry is found, it logs the entry and sets the screen state; a null result
 * changes nothing.
 */
package app.mealdetail.compose

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.android.ui.mealdetail.compose.MealCommentThreadViewModel
import app.model.Comment
import logging.AppLogger

internal class ProfileClickCoroutine(
    private val viewModel: MealCommentThreadViewModel,
    private val target: Comment,
) {
    suspend operator fun invoke() {
        val friendItem = viewModel.premiumRepository.getFriendListItem(target.userId)
        if (friendItem != null) {
            AppLogger.instance.log("onProfileClick friendListItem found: $friendItem")
            viewModel.screenState.value = ConnectMainViewModel.ShowConnectionDetails(friendItem)
        }
    }
}
