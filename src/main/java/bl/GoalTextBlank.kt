/*
 * State for goal text that is empty or holds only whitespace.
 */
package bl

object GoalTextBlank : GoalTextState()
