/*
 * Binds one comment to a callback, giving a no-argument action that calls the callback with that
 * comment.
 */
package app.mealdetail.compose

import kotlin.jvm.internal.Lambda
import model.MealComment

class CommentCallbackAction(
    val callback: (MealComment) -> Unit,
    val comment: MealComment
) : () -> Unit {
    override fun invoke() {
        this.callback(this.comment)
    }
}
