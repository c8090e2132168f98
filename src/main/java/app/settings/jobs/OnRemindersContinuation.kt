/*
 * Records an analytics call, then emits FeelingsEvent from the view model.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.onRemindersContinuation() {
    analyticsManager.trackSessionStart()
    emit(SettingsViewModel.FeelingsEvent)
}
