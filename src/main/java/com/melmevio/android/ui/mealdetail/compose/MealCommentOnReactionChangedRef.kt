/*
 * Passes the comment and the new reaction flag to an OnCommentReactionChanged job, which the view
 * model's launch runs.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.OnCommentReactionChanged
import app.model.Comment

class MealCommentOnReactionChangedRef(private val model: MealCommentViewModel) : Function2<Comment, Boolean, Unit> {
    override fun invoke(p1: Comment, p2: Boolean) {
        model.launch(OnCommentReactionChanged(model, p1, p2))
    }
}
