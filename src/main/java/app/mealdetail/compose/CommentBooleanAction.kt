package app.mealdetail.compose

import model.MealComment

/**
 * Binds one comment to the like callback, so the card hands back only the new value.
 */
class CommentBooleanAction(
    private val callback: (MealComment, Boolean) -> Unit,
    private val comment: MealComment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = callback(comment, value)
}
