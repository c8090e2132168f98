package app.mealdetail.compose

import app.ui.ShowAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowFavoriteImageConfirm
import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel
import kotlinx.coroutines.flow.first
import model.Meal

public suspend fun FavoriteToggleCoroutine(viewModel: MealDetailViewModel, meal: Meal) {
    val flow = viewModel.repository.isFavoriteConfirmationEnabled()
    // Only the first emitted value is read; any value other than true leads to ShowAction.
    if (flow.first() == true) {
        viewModel.actions.value = ShowFavoriteImageConfirm(meal)
    } else {
        viewModel.actions.value = ShowAction
    }
}
