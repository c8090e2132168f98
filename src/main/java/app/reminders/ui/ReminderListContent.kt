/*
 * Composable top app bar with a white background that hands its row content to
 * ReminderListTopBarContent, along with the view model and the enabled flag.
 */
package app.reminders.ui

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melmevio.android.ui.reminders.RemindersListViewModel

class ReminderListContent(
    private val viewModel: RemindersListViewModel,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke() {
        TopAppBar(backgroundColor = Color.White) {
            // this is the bar's content RowScope, which the title row needs for its weight.
            ReminderListTopBarContent(viewModel, enabled)(this)
        }
    }
}
