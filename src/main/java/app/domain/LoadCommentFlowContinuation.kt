/*
 * Passes the meal, owner and comment ids unchanged to commentDataSource.loadComment and returns
 * its result.
 */
package app.domain

internal suspend fun MealDetailComposeInteractor.loadCommentFlow(
  mealId: String,
  mealOwnerId: String,
  commentId: String,
) = commentDataSource.loadComment(mealId, mealOwnerId, commentId)
