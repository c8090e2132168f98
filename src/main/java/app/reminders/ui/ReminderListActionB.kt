package app.reminders.ui

import com.melmevio.android.ui.reminders.RemindersListViewModel

/**
 * Callback that sends RemindersListViewModel.DismissEvent on each call; ReminderListFabContent
 * passes it second.
 */
class ReminderListActionB(
    private val viewModel: RemindersListViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendEvent(RemindersListViewModel.DismissEvent)
    }
}
