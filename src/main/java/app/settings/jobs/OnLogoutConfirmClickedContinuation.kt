/*
 * Asks userInteractor to log out and dispatches MainScreenEvent only when that returns true; on
 * false nothing further happens.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.onLogoutConfirmClickedContinuation() {
    val logout = userInteractor.logout()
    if (logout) {
        dispatch(SettingsViewModel.MainScreenEvent)
    }
}
