package app.mealdetail.compose

import app.ui.ShowAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import app.model.FoodEntry
import kotlinx.coroutines.flow.firstOrNull

private suspend fun onFavoritePressedSuspend(meal: MealCommentViewModel, item: FoodEntry) {
    // Only a first value of true counts. An empty flow, null or false sends ShowAction.
    if (meal.userSession.isPremiumUser().firstOrNull() == true) {
        meal.selectedComment.value = MealDetailViewModel.FavoriteSelected(item)
    } else {
        meal.selectedComment.value = ShowAction
    }
}
