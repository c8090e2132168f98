/*
 * Shows the reminders list in Compose, passing the fragment's close-icon navigation argument and
 * its view model cast to RemindersListViewModel.
 */
package com.melmevio.android.ui.reminders

import androidx.compose.runtime.Composable
import remindersui.RemindersListScreen

class RemindersListContent (private val fragment: RemindersListFragment) {
    @Composable
    operator fun invoke() {
        RemindersListScreen(fragment.navArgs.isNavIconClose, fragment.viewModel as RemindersListViewModel)
    }
}
