/*
 * Records an analytics call, then emits ResetPathEvent from the view model.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.onResetPathContinuation() {
    analyticsManager.trackFriendRemoved()
    emit(SettingsViewModel.ResetPathEvent)
}
