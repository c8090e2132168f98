/*
 * Callback that sends NavigateBackAction through the reminders list view model each time it is
 * invoked.
 */
package app.reminders.ui

import app.ui.NavigateBackAction
import com.melmevio.android.ui.reminders.RemindersListViewModel

/**
 * The list's navigation icon: leaves the reminders list.
 */
class RemindersRefreshAction(
    private val viewModel: RemindersListViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendEvent(NavigateBackAction)
    }
}
