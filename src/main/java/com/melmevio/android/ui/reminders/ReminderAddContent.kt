/*
 * Shows the reminder-add screen in Compose, using the fragment's view model cast to
 * ReminderAddViewModel.
 */
package com.melmevio.android.ui.reminders

import androidx.compose.runtime.Composable
import remindersui.ReminderAddScreen

class ReminderAddContent (private val fragment: ReminderAddFragment) {
    @Composable
    operator fun invoke() {
        ReminderAddScreen(fragment.viewModel as ReminderAddViewModel)
    }
}
