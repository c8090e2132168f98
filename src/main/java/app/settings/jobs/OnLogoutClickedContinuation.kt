/*
 * Records an analytics call, then emits LogoutEvent from the view model, in that order.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.onLogoutClickedContinuation() {
    analyticsManager.trackBackPressed()
    emit(SettingsViewModel.LogoutEvent)
}
