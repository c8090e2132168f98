/*
 * Sealed root type for meal detail list items, declaring no members.
 */
package app.mealdetail

sealed class MealDetailItem
