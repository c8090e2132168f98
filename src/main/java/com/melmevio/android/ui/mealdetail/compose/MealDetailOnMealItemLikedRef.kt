/*
 * Routes a like by screen state. Loaded premium users store the flag in debounceState, and other
 * loaded users get ShowAction in pendingDialog. Any other state is ignored. Branch order matters,
 * because the second branch also matches premium users.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.LoadingNav
import app.mealdetail.compose.MealDetailLoadedState
import app.ui.ShowAction

class MealDetailOnMealItemLikedRef(private val model: MealDetailViewModel) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        when {
            model.uiState is MealDetailLoadedState && (model.uiState as MealDetailLoadedState).isPremiumUser ->
                model.debounceState.value = p1

            model.uiState is MealDetailLoadedState ->
                model.pendingDialog.value = ShowAction

            model.uiState is LoadingNav -> Unit
        }
    }
}
