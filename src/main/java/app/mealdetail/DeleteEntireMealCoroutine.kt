/*
 * Deletes the whole meal when the screen is loaded and an image path exists, then navigates back
 * if the repository returns DismissDialog.
 */
package app.mealdetail

import app.ui.NavigateBackAction
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.DismissDialog

internal suspend fun MealDetailViewModel.deleteEntireMealConfirmed() {
    currentState.also {
        if (it !is MealDetailLoaded) {
            return
        }
    }

    // A null imagePath returns silently, and any other result keeps the screen open.
    if (repository.deleteMeal(imagePath ?: return) == DismissDialog) {
        sendUiEvent(NavigateBackAction)
    }
}
