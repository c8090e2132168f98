package app.mealdetail.compose

import model.MealComment

/**
 * A single comment row's state.
 */
data class CommentItemState(val comment: MealComment) : UiStateBase()
