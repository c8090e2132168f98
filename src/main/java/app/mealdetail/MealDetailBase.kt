/*
 * Sealed base type with no members; any subclass must share its package and module.
 */
package app.mealdetail

sealed class MealDetailBase
