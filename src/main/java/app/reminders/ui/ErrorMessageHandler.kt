package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel

/**
 * Stores the entered message as the description of the current reminder state.
 */
internal class ErrorMessageHandler(
    private val viewModel: ReminderAddViewModel
) : (String) -> Unit {
    override fun invoke(message: String) {
        // Only description changes. copy keeps every other field of the loaded or new reminder.
        viewModel.updateUiState {
            when (this) {
                IdleState -> TODO()
                is ReminderLoaded -> copy(description = message)
                is ReminderCreate -> copy(description = message)
            }
        }
    }
}
