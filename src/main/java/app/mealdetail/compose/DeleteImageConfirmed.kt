package app.mealdetail.compose

import app.model.FoodEntry
import app.ui.RefreshAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel

private suspend fun DeleteImageConfirmed(viewModel: MealCommentViewModel, selection: FoodEntry) {
    val delete = viewModel.mealRepository.deleteImage(viewModel.entryKey.entryDocumentPath, selection)
    // Only a DismissDialog result triggers RefreshAction; any other result leaves selectedComment
    // unchanged.
    if (delete == MealDetailViewModel.DismissDialog) viewModel.selectedComment.value = RefreshAction
}
