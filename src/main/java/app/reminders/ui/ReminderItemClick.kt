/*
 * Click callback for one list row: each call sends NavigateToEditReminder to the list view model,
 * carrying the itemId of the item captured at construction.
 */
package app.reminders.ui

import com.melmevio.android.ui.reminders.RemindersListViewModel

class ReminderItemClick(
    private val viewModel: RemindersListViewModel,
    private val item: ReminderItem,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.sendEvent(RemindersListViewModel.NavigateToEditReminder(item.itemId))
    }
}
