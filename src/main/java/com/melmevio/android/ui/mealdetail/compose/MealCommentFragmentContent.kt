package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.mealdetail.compose.MealCommentLoadedState
import app.mealdetail.compose.MealCommentScreen

/**
 * Composable content for the meal comment fragment. State and callbacks are read from
 * fragment.viewModel on every recomposition.
 */
class MealCommentFragmentContent(private val fragment: MealCommentFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            val scaffoldState = rememberScaffoldState()

            // Handle effects
            val event = (fragment.viewModel.threadState as? MealCommentLoadedState)?.event
            // No effect runs until the state is MealCommentLoadedState and carries an event.
            if (event != null) {
                // Keyed on the event, so each distinct event is handled once. A new event cancels
                // the running handler and starts another.
                LaunchedEffect(event) {
                    detailEventHandler(
                        event = event,
                        fragment = fragment,
                        scaffoldState = scaffoldState
                    )
                }
            }

            // The callback objects are rebuilt on each recomposition and only forward to the
            // fragment or its view model.
            MealCommentScreen(
                state = fragment.viewModel.threadState,
                viewState = fragment.viewModel.uiState,
                isPremiumUserFlow = fragment.viewModel.isPremiumUserFlow,
                onBackPressed = MealCommentPopBackAction(fragment),
                onDeleteImage = MealCommentOnDeleteImageRef(fragment.viewModel),
                onFavoritePressed = MealCommentOnFavoritePressedRef(fragment.viewModel),
                onTogglePathType = MealCommentOnTogglePathTypeRef(fragment.viewModel),
                onMealItemLiked = MealCommentOnMealItemLikedRef(fragment.viewModel),
                onSendNewComment = MealCommentOnSendNewCommentRef(fragment.viewModel),
                onReactionChanged = MealCommentOnReactionChangedRef(fragment.viewModel),
                onReplyClicked = MealCommentOnReplyClickedRef(fragment.viewModel),
                onProfileClicked = MealCommentOnProfileClickedRef(fragment.viewModel),
                onProfileHeaderClicked = MealCommentOnProfileHeaderClickedRef(fragment.viewModel)
            )
    }
}
