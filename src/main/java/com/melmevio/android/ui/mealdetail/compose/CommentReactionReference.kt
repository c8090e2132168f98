/*
 * Forwards a comment and its new liked flag unchanged to the view model's reaction handler.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.model.Comment

class CommentReactionReference(private val model: MealCommentThreadViewModel) : (Comment, Boolean) -> Unit {
    override fun invoke(comment: Comment, isLiked: Boolean) {
        model.onCommentReactionChanged(comment, isLiked)
    }
}
