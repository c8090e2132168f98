package app.mealdetail.compose

import app.ui.ShowAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowFavoriteImageConfirm
import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel
import kotlinx.coroutines.flow.first
import app.model.FoodEntry

public suspend fun FavoriteToggleCoroutine(viewModel: MealDetailViewModel, meal: FoodEntry) {
    val flow = viewModel.userRepository.isPremiumUser()
    // Favorites are for premium users. Only the first emitted value is read; any value other than
    // true leads to ShowAction.
    if (flow.first() == true) {
        viewModel.pendingDialog.value = ShowFavoriteImageConfirm(meal)
    } else {
        viewModel.pendingDialog.value = ShowAction
    }
}
