/*
 * Reads the first value of the session's premium flow; only true emits ShowFavoriteImageConfirm
 * for the item, while false, null or an empty flow emits ShowAction.
 */
package app.mealdetail.compose

import app.ui.ShowAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel
import app.model.FoodEntry
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun onFavoritePressedSuspend(meal: MealCommentViewModel, item: FoodEntry) {
    if (meal.userSession.isPremiumUser().firstOrNull() == true) {
        meal.selectedCommentFlow.value = MealDetailViewModel.ShowFavoriteImageConfirm(item)
    } else {
        meal.selectedCommentFlow.value = ShowAction
    }
}
