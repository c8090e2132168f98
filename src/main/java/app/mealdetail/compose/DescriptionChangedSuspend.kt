/*
 * Sends an edited description for the loaded meal entry to the repository, along with the entry's
 * path, timestamp, path type and id.
 */
package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel

suspend fun MealDetailViewModel.descriptionChanged(str: String) {
        val uiState = this.uiState
        // Nothing is written unless the screen is in the loaded state and that state holds an
        // entry.
        if (uiState is MealDetailLoadedState) {
            val foodEntry = uiState.mealEntry
            if (foodEntry != null) {
                this.entryRepository.updateDescription(
                    foodEntry.documentPath,
                    str,
                    foodEntry.timeStamp,
                    foodEntry.pathType,
                    foodEntry.id
                )
            }
        }
    }
