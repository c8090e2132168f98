package app.mealdetail

import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import java.time.LocalDateTime

suspend fun MealDetailViewModel.updateDateAndTimeCoroutine(selectedDateTime: LocalDateTime) {
    // Any other state returns early, so no ClearImage event is sent either.
    val currentState = currentState as? MealDetailState2 ?: return

    // If the state is CreateMealDetail, update the state with the new date and time
    if (currentState is CreateMealDetail) {
        hasUnsavedChanges = true // Mark that there are unsaved changes
        // The second copy puts the ViewModel's current description into the state, so unsaved text
        // survives a date change.
        val updatedState = currentState.copy(
            date = selectedDateTime,
            creationTime = selectedDateTime.toLocalTime(),
            timeString = repository.timeFormatter.format(selectedDateTime)
        ).copy(description = description)
        validateEntry(updatedState) // Re-validate the entry
        updateState(updatedState) // Update the state in the ViewModel

        // If the state is MealDetailLoaded, store the new date through the repository
    } else if (currentState is MealDetailLoaded) {
        // imagePath serves as the entry id here; the !! throws if it is null.
        repository.updateDateAndTime(
            mealId = imagePath!!,
            newDate = selectedDateTime
        ) // Update in the repository
    }

    sendEvent(MealDetailViewModel.ClearImage)
}
