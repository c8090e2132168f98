/*
 * Composable that builds a ReminderAddScreenLambda from the state and view model on each
 * composition and invokes it at once.
 */
package app.reminders.ui

import androidx.compose.runtime.Composable
import com.melmevio.android.ui.reminders.ReminderAddViewModel

/**
 * Top bar of the reminder add screen: back, title and, for a stored reminder, delete.
 */
@Composable
fun ReminderAddTopBar(screenState: ReminderAddScreenState, viewModel: ReminderAddViewModel) {
    ReminderAddScreenLambda(screenState, viewModel)()
}
