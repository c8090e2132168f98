/*
 * One shared instance that stands for a detail state with no content.
 */
package app.mealdetail

object EmptyState : MealDetailState()
