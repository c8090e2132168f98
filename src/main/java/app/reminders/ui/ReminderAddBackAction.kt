/*
 * Callback that sends the shared NavigateBackAction event through the reminder add view model each
 * time it is invoked.
 */
package app.reminders.ui

import app.ui.NavigateBackAction
import com.melmevio.android.ui.reminders.ReminderAddViewModel

/**
 * The top bar's back button: leaves the screen without saving.
 */
class ReminderAddBackAction(
    private val viewModel: ReminderAddViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendEvent(NavigateBackAction)
    }
}
