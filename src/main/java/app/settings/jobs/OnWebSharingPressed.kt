/*
 * Makes one analytics call, then sends CustomizationsEvent through sendEvent.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.OnWebSharingPressed() {
        analyticsManager.trackCameraOpen()
        sendEvent(SettingsViewModel.CustomizationsEvent)
    }
