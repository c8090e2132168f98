/*
 * Deletes an image from the current entry and, when the repository answers with the dismiss-dialog
 * result, queues a navigate-back action as the pending dialog.
 */
package app.mealdetail.compose

import app.model.FoodEntry
import app.ui.NavigateBackAction
import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel

suspend fun MealDetailViewModel.deleteImageConfirmed(image: FoodEntry) {
        val entryId = this.args.entryDocumentPath
        // Any other result from deleteImage leaves pendingDialog unchanged.
        if (this.entryRepository.deleteImage(entryId, image) ==
            com.melmevio.android.ui.mealdetail.MealDetailViewModel.DismissDialog
        ) {
            this.pendingDialog.value = NavigateBackAction
        }
    }
