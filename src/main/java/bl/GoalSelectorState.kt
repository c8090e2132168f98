/*
 * Sealed base for the Loading and ListReady goal list states.
 */
package bl

sealed class GoalSelectorState
