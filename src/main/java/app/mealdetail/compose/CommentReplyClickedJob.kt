/*
 * Builds a suspend block for a clicked comment. When launched, it reads the view model's state
 * once and writes a selection into selectedCommentFlow only if that state is loaded.
 */
package app.mealdetail.compose

import app.model.Comment
import app.ui.ShowAction
import app.ui.CommentRepliesKey
import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel
import kotlinx.coroutines.CoroutineScope

internal fun CommentReplyClickedJob(
    viewModel: MealCommentViewModel,
    comment: Comment
): suspend CoroutineScope.() -> Unit {
    val job: suspend CoroutineScope.() -> Unit = {

        val state = viewModel.uiState
        if (state is MealCommentLoadedState) {
            // A premium user gets the replies of this comment. Otherwise it selects ShowAction.
            if (state.isPremiumUser) {

                viewModel.selectedCommentFlow.value =
                    CommentRepliesKey(
                        ownerId = comment.entryOwnerId,
                        entryId = comment.threadId,
                        commentId = comment.timeAgoText
                    )
            } else {

                viewModel.selectedCommentFlow.value = ShowAction
            }
        }
    }

    // The block is returned unstarted, and nothing runs until a caller launches it in a scope.
    return job
}
