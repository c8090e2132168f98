/*
 * Calls onFavoritePressedSuspend with the model and the tapped entry inside launchTask, passing
 * false as its first argument.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.onFavoritePressedSuspend
import app.model.FoodEntry

class MealCommentOnFavoritePressedRef(private val model: MealCommentViewModel) : Function1<FoodEntry, Unit> {
    override fun invoke(p1: FoodEntry) {
        model.launchTask(false) { onFavoritePressedSuspend(model, p1) }
    }
}
