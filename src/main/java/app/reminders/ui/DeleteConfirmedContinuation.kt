/*
 * Deletes the loaded reminder through the repository, then sends Close; uiState must hold
 * ReminderLoaded or the cast throws.
 */
package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel
import common.ReminderAddUiEvent

internal suspend fun ReminderAddViewModel.deleteConfirmed() {
    val reminderLoaded = uiState.value
    val reminderId = (reminderLoaded as ReminderLoaded).reminderId
    val repository = this.repository
    repository.deleteReminder(reminderId)
    sendEvent(ReminderAddUiEvent.Close)
}
