package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.IdleState
import app.mealdetail.compose.MealCommentLoadedState
import app.ui.ShowAction

class MealCommentOnMealItemLikedRef(private val model: MealCommentViewModel) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Only premium users in the loaded state store the flag in likeDebounce. Other loaded
        // users get ShowAction, which opens the subscription listing. IdleState and any other
        // state do nothing.
        when {
            model.uiState is MealCommentLoadedState && (model.uiState as MealCommentLoadedState).isPremiumUser ->
                model.likeDebounce.value = p1

            model.uiState is MealCommentLoadedState ->
                model.selectedCommentFlow.value = ShowAction

            model.uiState == IdleState -> Unit
        }
    }
}
