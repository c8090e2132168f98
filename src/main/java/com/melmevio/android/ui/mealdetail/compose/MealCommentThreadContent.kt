/*
 * Builds the comment thread screen for its fragment by reading the thread state, starting
 * navigation for any pending event, and passing the view model's paging and reaction flows to
 * CommentsScreen. Sends, reactions and profile taps reach the view model through callback objects,
 * while the back callback goes to the fragment's navigation controller.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.mealdetail.compose.CommentsScreen
import app.mealdetail.compose.MealCommentThreadLoadedState

/**
 * Wraps the fragment so the screen can be passed wherever a composable function value is expected.
 */
class MealCommentThreadContent(private val fragment: MealCommentThreadFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {

                // Remembered but not used by this screen
                rememberScaffoldState()
                
                // Handle side effects
                val eventForEffect = (fragment.viewModel.threadState.value as? MealCommentThreadLoadedState)?.event
                // Only a loaded state carries an event; with none, nothing is launched, and a
                // running effect leaves composition and is cancelled.
                if (eventForEffect != null) {
                    // Keyed on the event; a new distinct event cancels this effect and relaunches
                    // it. MealCommentNavigationEffect clears screenState when done.
                    LaunchedEffect(eventForEffect) {
                        MealCommentNavigationEffect(
                            eventForEffect,
                            fragment
                        )
                    }
                }
                
                // Display the comments screen
                CommentsScreen(
                    state = fragment.viewModel.threadState.value,
                    commentsPagingData = fragment.viewModel.commentsPagingFlow,
                    reactionsFlow = fragment.viewModel.reactionsFlow,
                    navigateBackCallback = MealCommentBackAction(fragment),
                    onCommentSent = MealCommentSendReference(fragment.viewModel),
                    onCommentReactionChanged = CommentReactionReference(fragment.viewModel),
                    onProfileClicked = CommentProfileReference(fragment.viewModel)
                )
    }
}
