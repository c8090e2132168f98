package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel
import dialog.MealDeletedDialog

suspend fun MealDetailViewModel.deleteEntireMealConfirmed() {
    val mealId = args.id
    val result = interactor.deleteMeal(mealId)
    // The deleted dialog is set only for DismissDialog. Any other result leaves pendingDialog as
    // it was.
    if (result == com.melmevio.android.ui.mealdetail.MealDetailViewModel.BaseMealCommentInteractor.DismissDialog) {
        pendingDialog.value = MealDeletedDialog
    }
}
