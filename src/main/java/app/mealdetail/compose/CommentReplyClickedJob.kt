package app.mealdetail.compose

import app.model.Comment
import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Acts only when the state is LoadedCommentUiState. Any other state leaves selectedComment
 * unchanged.
 */
private fun createCommentReplyClickedJob(
    viewModel: MealCommentViewModel,
    comment: Comment
): suspend CoroutineScope.() -> Unit {
    val job: suspend CoroutineScope.() -> Unit = {

        val state = viewModel.getUiState()
        if (state is LoadedCommentUiState) {
            // While loading, selects the replies key for this comment. Otherwise it selects
            // ShowAction.
            if (state.isLoading) {

                viewModel.selectedComment.value =
                    CommentRepliesKey(
                        ownerId = comment.entryOwnerId,
                        entryId = comment.threadId,
                        commentId = comment.timeAgo
                    )
            } else {

                viewModel.selectedComment.value = ShowAction
            }
        }
    }

    return job
}
