/*
 * Logs an analytics call, then always emits the event that opens the how-to screen.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun editProfileClick(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackReminderOpen()
    viewModel.sendEvent(SettingsViewModel.OpenHowToEvent)
}
