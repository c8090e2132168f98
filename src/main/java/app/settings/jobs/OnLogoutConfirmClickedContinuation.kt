package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

private suspend fun SettingsViewModel.onLogoutConfirmClickedContinuation() {
    val logout = settingsRepository.logout()
    // On a false result nothing is dispatched, and the screen stays.
    if (logout) {
        dispatch(SettingsViewModel.MainScreenEvent)
    }
}
