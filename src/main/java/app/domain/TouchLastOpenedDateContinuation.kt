/*
 * Forwards the meal id to mealDetailDataSource.touchLastOpenedDate, without suspending and without
 * returning a value.
 */
package app.domain

fun MealDetailComposeInteractor.touchLastOpenedDate(mealId: String) {
  mealDetailDataSource.touchLastOpenedDate(mealId)
}
