/*
 * Runs a CustomizeQaCoroutine for this view model through launchTask, with false as the first
 * argument.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.CustomizeQaCoroutine

class MealDetailOnCustomizeQAPressedRef(private val model: MealDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        model.launchTask(false, CustomizeQaCoroutine(model))
    }
}
