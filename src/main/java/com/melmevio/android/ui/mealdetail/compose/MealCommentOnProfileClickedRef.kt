/*
 * Hands the tapped comment to onProfileClickedCoroutine, run inside the view model's launch.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.onProfileClickedCoroutine
import app.model.Comment

class MealCommentOnProfileClickedRef(private val model: MealCommentViewModel) : Function1<Comment, Unit> {
    override fun invoke(p1: Comment) {
        model.launch { onProfileClickedCoroutine(model, p1) }
    }
}
