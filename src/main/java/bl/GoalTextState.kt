/*
 * Sealed base for the blank and valid goal text states.
 */
package bl

sealed class GoalTextState
