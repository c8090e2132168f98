/*
 * A single shared UiStateBase instance that carries no data of its own.
 */
package app.mealdetail.compose

object IdleState2 : UiStateBase()
