/*
 * Records an analytics call, then emits a StringValueEvent holding one fixed address string.
 */
package app.settings.jobs

import app.ui.StringValueEvent
import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.onTermsContinuation() {
    analyticsManager.trackGoalSet()
    emit(StringValueEvent("https://www.company.example/terms-privacy.html"))
}
