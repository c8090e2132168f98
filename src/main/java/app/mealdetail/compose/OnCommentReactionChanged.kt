/*
 * Suspending handler for a like or unlike on one comment. With a loaded comment state, it forwards
 * the comment and liked flag to the view model's reactionDebounce for premium users. Non-premium
 * users get ReactionNotAllowed posted to selectedCommentFlow instead.
 */
package app.mealdetail.compose

import events.ReactionNotAllowed
import kotlinx.coroutines.CoroutineScope
import model.MealComment
import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel

class OnCommentReactionChanged(
    val viewModel: MealCommentViewModel,
    val comment: MealComment,
    val liked: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        when (state) {
            is MealCommentLoadedState -> {
                if (state.isPremiumUser) {
                    // Each call overwrites the value, so only the most recent comment and flag
                    // pair is held.
                    viewModel.reactionDebounce.value = Pair(comment, liked)
                } else {
                    viewModel.selectedCommentFlow.value = ReactionNotAllowed
                }
            }

            // Idle and all other states drop the change with no effect.
            IdleState -> Unit
            else -> Unit
        }
    }
}
