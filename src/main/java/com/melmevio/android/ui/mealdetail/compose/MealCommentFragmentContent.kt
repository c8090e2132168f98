/*
 * Builds the meal comment screen from the fragment's view model and runs a one-shot effect for any
 * event the loaded state carries. Each screen action is handed over as a small callback object
 * that forwards to the view model or the fragment, so the screen receives plain functions rather
 * than the view model itself.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.mealdetail.compose.MealCommentLoadedState
import app.mealdetail.compose.MealCommentScreen

class MealCommentFragmentContent(private val fragment: MealCommentFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // Kept across recompositions and handed to the event handler as its host.
            val scaffoldState = rememberScaffoldState()

            // Handle effects
            val event = (fragment.viewModel.uiState as? MealCommentLoadedState)?.event
            // Only a loaded state can carry an event; any other state yields null and starts no
            // effect.
            if (event != null) {
                // Keyed on the event, so recomposing with the same event does not rerun it, and
                // the coroutine is cancelled once the event is gone.
                LaunchedEffect(event) {
                    handleMealCommentEvent(
                        event = event,
                        fragment = fragment,
                        host = scaffoldState
                    )
                }
            }

            MealCommentScreen(
                state = fragment.viewModel.uiState,
                commentsPagingData = fragment.viewModel.commentPagerFlow,
                reactionsFlow = fragment.viewModel.reactions,
                navigateBackCallback = MealCommentPopBackAction(fragment),
                onDeletePhotoPressed = MealCommentOnDeleteImageRef(fragment.viewModel),
                onFavoritePhotoPressed = MealCommentOnFavoritePressedRef(fragment.viewModel),
                onChangePathPhotoPressed = MealCommentOnTogglePathTypeRef(fragment.viewModel),
                onMealReactionChanged = MealCommentOnMealItemLikedRef(fragment.viewModel),
                onCommentSent = MealCommentOnSendNewCommentRef(fragment.viewModel),
                onCommentReactionChanged = MealCommentOnReactionChangedRef(fragment.viewModel),
                onCommentReplyClicked = MealCommentOnReplyClickedRef(fragment.viewModel),
                onProfileClicked = MealCommentOnProfileClickedRef(fragment.viewModel),
                onProfileClickedMealItemHeader = MealCommentOnProfileHeaderClickedRef(fragment.viewModel)
            )
    }
}
