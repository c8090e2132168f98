/*
 * Passes a tapped comment to the view model's profile-click handler as a plain callback.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.model.Comment

class CommentProfileReference(private val model: MealCommentThreadViewModel) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        model.onProfileClicked(comment)
    }
}
