/*
 * Only posts a ShowDeleteImageConfirm for the entry to selectedCommentFlow, where
 * handleMealCommentEvent turns it into the confirm dialog.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.model.FoodEntry

class MealCommentOnDeleteImageRef(private val model: MealCommentViewModel) : Function1<FoodEntry, Unit> {
    override fun invoke(p1: FoodEntry) {
        model.selectedCommentFlow.value =
            com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowDeleteImageConfirm(p1)
    }
}
