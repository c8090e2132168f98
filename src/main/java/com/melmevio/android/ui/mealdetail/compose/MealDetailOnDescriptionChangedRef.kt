/*
 * Forwards each description edit to descriptionChanged, run inside the view model's launch.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.descriptionChanged

class MealDetailOnDescriptionChangedRef(private val model: MealDetailViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        model.launch { model.descriptionChanged(p1) }
    }
}
