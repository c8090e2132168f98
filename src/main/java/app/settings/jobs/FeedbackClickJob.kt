/*
 * Logs an analytics call, then always emits the idle all-experiments event.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun feedbackClick(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackReminderDismiss()
    viewModel.sendEvent(SettingsViewModel.ShowAllExperimentsIdle)
}
