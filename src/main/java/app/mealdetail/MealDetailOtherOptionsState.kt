package app.mealdetail

/**
 * State of the other-options sheet of an entry; it only shows its choices (NoSelectionState).
 */
sealed class MealDetailOtherOptionsState
