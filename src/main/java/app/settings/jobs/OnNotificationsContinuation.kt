package app.settings.jobs

import app.ui.NavigateToAction
import com.melmevio.android.R
import com.melmevio.android.ui.settings.SettingsViewModel

private suspend fun SettingsViewModel.onNotificationsContinuation() {
    analyticsManager.trackDownloadComplete()
    // The target is carried as a string resource id, not resolved text.
    emit(NavigateToAction(R.string.pref_notifications_title))
}
