/*
 * When settings are loaded, flips the camera-roll save flag, passes the new value to an analytics
 * call, then saves it through toggleCameraRollPreference on the IO dispatcher.
 */
package app.settings.jobs

import app.domain.toggleCameraRollPreference
import com.melmevio.android.ui.settings.SettingsViewModel
import kotlinx.coroutines.withContext
import dispatchers.DispatcherProvider

suspend fun SettingsViewModel.ToggleCameraRoll() {
        val settings = (currentState as? SettingsReceived) ?: return
        // Flip the current setting; a missing value counts as off.
        val value = settings.userSettings?.cameraSavePhoto != true
        analyticsManager.setNotificationsEnabled(value)
        // The coroutine suspends until the save on the IO dispatcher finishes.
        withContext(DispatcherProvider.io) {
            toggleCameraRollPreference(userInteractor, value)
        }
    }
