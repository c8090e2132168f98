/*
 * Composes the reminders list screen as a Scaffold. The top bar comes from ReminderListContent
 * with the close-icon flag, the bottom bar from ReminderListScaffold, and the body receives the
 * Scaffold's padding.
 */
package app.reminders.ui

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.melmevio.android.ui.reminders.RemindersListViewModel
import kotlin.jvm.internal.Lambda

class RemindersListScreenLambda(
    val model: RemindersListViewModel,
    val isNavIconClose: Boolean,
    val listState: State<ReminderListState>
) {
    @Composable
    operator fun invoke() {
        // Each slot builds its content object again on each composition and calls it at once.
        Scaffold(
            topBar = { ReminderListContent(model, isNavIconClose)() },
            bottomBar = { ReminderListScaffold(model)() },
        ) { contentPadding ->
            RemindersListScaffoldContent(listState, model)(contentPadding)
        }
    }
}
