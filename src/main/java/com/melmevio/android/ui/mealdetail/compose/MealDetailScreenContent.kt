/*
 * Lays out the main meal detail screen inside a box that uses a composed modifier from
 * ScreenModifierFactory. State is read from the view model, and each user action reaches the view
 * model, or the fragment for back navigation, through its own callback object.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import mealui.MealDetailScreen
import mealui.ScreenModifierFactory

/**
 * scaffoldState comes from the caller so the screen shares it with other users, such as the event
 * handler in MealDetailSheetContent2.
 */
class MealDetailScreenContent(
    private val fragment: MealDetailFragment,
    private val scaffoldState: ScaffoldState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(modifier = Modifier.composed(factory = ScreenModifierFactory(true, true, true, false))) {
            MealDetailScreen(
                state = fragment.viewModel.uiState,
                scaffoldState = scaffoldState,
                onBackPressed = MealDetailPopBackAction(fragment),
                onChipPressed = MealDetailOnChipPressedRef(fragment.viewModel),
                onCustomizeQAPressed = MealDetailOnCustomizeQAPressedRef(fragment.viewModel),
                onMorePressed = MealDetailOnMorePressedRef(fragment.viewModel),
                onDescriptionChanged = MealDetailOnDescriptionChangedRef(fragment.viewModel),
                onDeleteImage = MealDetailOnDeleteImageRef(fragment.viewModel),
                onFavoritePressed = MealDetailOnFavoritePressedRef(fragment.viewModel),
                onTogglePathType = MealDetailOnTogglePathTypeRef(fragment.viewModel),
                onMealItemLiked = MealDetailOnMealItemLikedRef(fragment.viewModel),
                onCommentsPressed = MealDetailOnCommentsPressedRef(fragment.viewModel),
                onProfileClicked = MealDetailOnProfileClickedRef(fragment.viewModel)
            )
        }
    }
}
