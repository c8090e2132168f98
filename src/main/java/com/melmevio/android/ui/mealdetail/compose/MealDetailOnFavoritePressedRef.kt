/*
 * Calls FavoriteToggleCoroutine with the model and the tapped entry inside launchTask, passing
 * false as its first argument.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.FavoriteToggleCoroutine
import app.model.FoodEntry

class MealDetailOnFavoritePressedRef(private val model: MealDetailViewModel) : Function1<FoodEntry, Unit> {
    override fun invoke(p1: FoodEntry) {
        model.launchTask(false) { FavoriteToggleCoroutine(model, p1) }
    }
}
