/*
 * State for goal text that holds at least one non-whitespace character.
 */
package bl

object GoalTextValid : GoalTextState()
