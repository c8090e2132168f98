package app.mealdetail.compose

/**
 * State of the meal comment screen: IdleState until the meal has loaded, then MealCommentLoadedState.
 */
sealed class MealCommentUiState
