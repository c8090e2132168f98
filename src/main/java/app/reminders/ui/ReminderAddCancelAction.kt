/*
 * Callback that sends StatelessEventD to the captured ReminderAddViewModel each time it is
 * invoked, and keeps no other state.
 */
package app.reminders.ui

import app.ui.StatelessEventD
import com.melmevio.android.ui.reminders.ReminderAddViewModel

class ReminderAddCancelAction(
    private val viewModel: ReminderAddViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendEvent(StatelessEventD)
    }
}
