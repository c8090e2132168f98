package app.mealdetail

/**
 * A singleton subtype of MealDetailOtherOptionsState with no members of its own.
 */
object NoSelectionState : MealDetailOtherOptionsState()
