/*
 * Deletes the chosen image from the entry named by the navigation arguments, then may trigger a
 * refresh.
 */
package app.mealdetail.compose

import app.model.FoodEntry
import app.ui.RefreshAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel

internal suspend fun DeleteImageConfirmed(viewModel: MealCommentViewModel, selection: FoodEntry) {
    val delete = viewModel.mealRepository.deleteImage(viewModel.navArgs.entryDocumentPath, selection)
    // Only a DismissDialog result publishes RefreshAction; other results leave the flow untouched.
    if (delete == MealDetailViewModel.DismissDialog) viewModel.selectedCommentFlow.value = RefreshAction
}
