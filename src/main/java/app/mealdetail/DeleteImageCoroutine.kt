/*
 * Deletes one image through the repository, skipping a null imagePath, and navigates back only
 * when the result is DismissDialog.
 */
package app.mealdetail

import app.model.FoodEntry
import app.ui.NavigateBackAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.DismissDialog

internal suspend fun MealDetailViewModel.deleteImageConfirmed(item: FoodEntry) {
    if (repository.deleteImage(imagePath ?: return, item) == DismissDialog) {
        sendUiEvent(NavigateBackAction)
    }
}
