package app.mealdetail

import com.melmevio.android.ui.mealdetail.MealDetailViewModel

suspend fun MealDetailViewModel.updateDescriptionCoroutine(isDescriptionChanged: Boolean) {
    // Any other state returns early and leaves everything unchanged.
    val currentState = detailState as? MealDetailState2 ?: return

    // If the state is CreateMealDetail, update the description in the state
    // (no repository interaction here)
    if (currentState is CreateMealDetail) {
        val updatedState = currentState.copy(description = description)
        validateEntry(updatedState) // Re-validate the entry
        updateState(updatedState) // Update the state in the ViewModel

        // If the state is MealDetailLoaded,
    } else if (currentState is MealDetailLoaded) {
        // If the description was edited, store it through the repository.
        if (isDescriptionChanged && isDescriptionDirty) {
            // Without an imagePath nothing is stored and the dirty flag stays set, so a later call
            // stores it.
            imagePath?.let { id ->
                repository.updateDescription(
                    entryId = id,
                    desc = description,
                    time = currentState.dateTime,
                    pathType = currentState.pathType,
                    tip = currentState.subTitle
                )
                    // Update in the repository
                isDescriptionDirty =
                    false // Reset the flag to indicate no unsaved changes
            }
            // Otherwise just update the state
        } else {
            // Reached when either flag is false; the text goes only into state, not through the
            // repository.
            val updatedState = currentState.copy(description = description)
            updateState(updatedState) // Update the state in the ViewModel
        }
    }
}
