/*
 * Builds a TogglePathTypeOnImageAction for the entry and runs it through the view model's launch.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.TogglePathTypeOnImageAction
import app.model.FoodEntry

class MealDetailOnTogglePathTypeRef(private val model: MealDetailViewModel) : Function1<FoodEntry, Unit> {
    override fun invoke(p1: FoodEntry) {
        model.launch(TogglePathTypeOnImageAction(model, p1))
    }
}
