/*
 * Singleton goal list state that carries no data, unlike ListReady.
 */
package bl

object Loading : GoalSelectorState()
