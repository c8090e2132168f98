/*
 * Sealed root for UI states, so its direct subclasses must be declared in this same package and
 * module.
 */
package app.mealdetail.compose

sealed class UiStateBase
