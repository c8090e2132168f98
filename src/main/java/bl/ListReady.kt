/*
 * Goal list state that carries the goal strings to show.
 */
package bl

data class ListReady(val items: List<String>) : GoalSelectorState()
