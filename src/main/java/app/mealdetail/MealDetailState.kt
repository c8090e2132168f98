/*
 * Sealed root of detail states, so its subclasses must sit in this package and module.
 */
package app.mealdetail

sealed class MealDetailState
