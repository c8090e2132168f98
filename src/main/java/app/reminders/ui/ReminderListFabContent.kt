/*
 * Composable that shows ReminderTimingOptions with two list callbacks: AddReminderEvent is passed
 * first and DismissEvent second.
 */
package app.reminders.ui

import androidx.compose.runtime.Composable
import com.melmevio.android.ui.reminders.RemindersListViewModel

class ReminderListFabContent(
    private val viewModel: RemindersListViewModel,
) {
    @Composable
    operator fun invoke() {
        ReminderTimingOptions(ReminderListActionC(viewModel), ReminderListActionB(viewModel))
    }
}
