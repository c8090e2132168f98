/*
 * Hands the typed comment text to the view model for sending.
 */
package com.melmevio.android.ui.mealdetail.compose

class MealCommentSendReference(private val model: MealCommentThreadViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        model.sendNewComment(text)
    }
}
