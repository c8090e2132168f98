package app.settings.jobs

import com.melmevio.android.R
import com.melmevio.android.ui.settings.SettingsViewModel
import app.ui.NavigateToAction

suspend fun SettingsViewModel.onNotificationsContinuation() {
    analyticsManager.trackDownloadComplete()
    // Opens the coming-soon page titled with this string resource.
    sendEvent(SettingsViewModel.ExperimentEvent(R.string.pref_notifications_title))
}
