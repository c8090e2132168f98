/*
 * Hands the typed comment text, unchanged, to a SendNewCommentJob run by the view model's launch.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.SendNewCommentJob

class MealCommentOnSendNewCommentRef(private val model: MealCommentViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        model.launch(SendNewCommentJob(model, p1))
    }
}
