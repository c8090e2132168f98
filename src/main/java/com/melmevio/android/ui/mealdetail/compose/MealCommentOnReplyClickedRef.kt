/*
 * Wraps the tapped comment in a CommentReplyClickedJob and hands it to the view model's launch.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.CommentReplyClickedJob
import app.model.Comment

class MealCommentOnReplyClickedRef(private val model: MealCommentViewModel) : Function1<Comment, Unit> {
    override fun invoke(p1: Comment) {
        model.launch(CommentReplyClickedJob(model, p1))
    }
}
