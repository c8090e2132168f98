package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel
import app.ui.NavigateBackAction

suspend fun MealDetailViewModel.deleteEntireMealConfirmed() {
    val mealId = args.entryDocumentPath
    val result = entryRepository.deleteMeal(mealId)
    // The screen is left only for DismissDialog. Any other result leaves pendingDialog as it was.
    if (result == com.melmevio.android.ui.mealdetail.MealDetailViewModel.DismissDialog) {
        pendingDialog.value = NavigateBackAction
    }
}
