/*
 * Builds a TogglePathTypeJob for the given food entry and runs it through the view model's launch.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.TogglePathTypeJob
import app.model.FoodEntry

class MealCommentOnTogglePathTypeRef(private val model: MealCommentViewModel) : Function1<FoodEntry, Unit> {
    override fun invoke(p1: FoodEntry) {
        model.launch(TogglePathTypeJob(model, p1))
    }
}
