/*
 * Holds a loaded comment screen's data: two users, the meal's details and entry, an optional
 * event, and loading and premium flags.
 */
package app.mealdetail.compose

import app.model.Entry
import base.UiEvent
import app.meal.model.MealDetailData
import app.meal.model.UserData

data class MealCommentLoadedState(
    val userData: UserData,
    val currentUserData: UserData,
    val mealData: MealDetailData,
    val mealEntry: Entry,
    val event: UiEvent?,
    val isLoading: Boolean,
    val isPremiumUser: Boolean,
) : MealCommentUiState()
