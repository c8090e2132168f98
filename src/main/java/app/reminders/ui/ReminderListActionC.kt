package app.reminders.ui

import com.melmevio.android.ui.reminders.RemindersListViewModel

/**
 * Callback that sends RemindersListViewModel.AddReminderEvent on each call; ReminderListFabContent
 * passes it first.
 */
class ReminderListActionC(
    private val viewModel: RemindersListViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendEvent(RemindersListViewModel.AddReminderEvent)
    }
}
