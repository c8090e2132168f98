/*
 * Sends a reply in a comment thread, but only when the thread state is loaded. For premium users,
 * it sends the text with the owner, entry and comment IDs from the navigation arguments and the
 * thread comment's user type. Other users get the ShowAction screen state instead, and any
 * non-loaded state does nothing.
 */
package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealCommentThreadViewModel
import app.ui.ShowAction

internal class SendNewCommentCoroutine(
    private val viewModel: MealCommentThreadViewModel,
    private val commentText: String,
) {
    suspend operator fun invoke() {
        val threadState = viewModel.threadState.value
        if (threadState is MealCommentThreadLoadedState) {
            if (threadState.isPremium) {
                val userType = threadState.comment.userType
                val args = viewModel.navArgs
                viewModel.repository.sendNewComment(
                    message = commentText,
                    uid = args.ownerId,
                    entryId = args.entryId,
                    userType = userType,
                    threadId = args.commentId,
                )
            } else {
                viewModel.screenState.value = ShowAction
            }
        }
    }
}
