/*
 * Looks up the comment author through the model's repository by user id and, only when a friend is
 * found, sets selectedCommentFlow to ShowConnectionDetails for that friend.
 */
package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel
import com.melmevio.android.ui.connect.ConnectMainViewModel
import app.model.Comment

suspend fun onProfileClickedCoroutine(model: MealCommentViewModel, comment: Comment) {
    val friend = model.analyticsRepository.getFriend(comment.userId)
    if (friend != null) {
        model.selectedCommentFlow.value = ConnectMainViewModel.ShowConnectionDetails(friend)
    }
}
