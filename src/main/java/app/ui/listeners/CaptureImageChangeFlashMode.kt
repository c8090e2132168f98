/*
 * Moves the capture screen's flash mode one step through its cycle and stores the new mode with a
 * DataStore edit, doing nothing unless the current state is Enabled.
 */
package app.ui.listeners

import androidx.camera.core.ImageCapture
import androidx.datastore.preferences.core.edit
import app.domain.SetFlashPreferenceAction
import com.melmevio.android.ui.capture.CaptureImageViewModel

internal suspend fun CaptureImageViewModel.changeFlashMode() {
    // Any state other than Enabled returns early, so no preference is written.
    val currentViewState = mutableState.value as? Enabled ?: return
    val currentMode = currentViewState.flashMode
    // Cycle auto -> on -> off -> auto
    val newMode = when (currentMode) {
        ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_ON
        ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_AUTO
        else -> ImageCapture.FLASH_MODE_OFF
    }

    // mutableState is not changed here; only the stored preference is edited.
    repository.dataStore.edit(SetFlashPreferenceAction(repository, newMode))
}
