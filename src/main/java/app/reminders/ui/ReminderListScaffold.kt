/*
 * Composable wrapper that creates a ReminderListFabContent for the view model on each composition
 * and draws it inside a Surface.
 */
package app.reminders.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.melmevio.android.ui.reminders.RemindersListViewModel

class ReminderListScaffold(
    private val viewModel: RemindersListViewModel,
) {
    @Composable
    operator fun invoke() {
        // Renders ReminderListFabContent on a surface of elevation 4.
        Surface(elevation = 4.0f.dp) {
            // The trailing () calls the new instance; building the object alone would draw
            // nothing.
            ReminderListFabContent(viewModel)()
        }
    }
}
