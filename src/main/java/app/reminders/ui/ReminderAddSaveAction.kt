/*
 * Callback that sends NavigateBackAction to the captured ReminderAddViewModel each time it is
 * invoked, and keeps no other state.
 */
package app.reminders.ui

import app.ui.NavigateBackAction
import com.melmevio.android.ui.reminders.ReminderAddViewModel

class ReminderAddSaveAction(
    private val viewModel: ReminderAddViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendEvent(NavigateBackAction)
    }
}
