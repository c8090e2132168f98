/*
 * Stateless singleton comment state; OnCommentReactionChanged ignores reaction changes while in
 * it.
 */
package app.mealdetail.compose

object IdleState : MealCommentUiState() {

}
