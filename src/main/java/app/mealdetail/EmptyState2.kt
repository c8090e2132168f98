/*
 * A singleton subtype of MealDetailBase that declares no members of its own.
 */
package app.mealdetail

object EmptyState2 : MealDetailBase()
