/*
 * Reads the current flash mode preference once from the DataStore and puts the view model into the
 * Enabled state with that mode.
 */
package app.ui.listeners

import app.domain.UserFlashPreferenceFlow
import com.melmevio.android.ui.capture.CaptureImageViewModel
import kotlinx.coroutines.flow.first

internal suspend fun CaptureImageViewModel.hasCameraPermission() {
    // Get current flash mode preference from DataStore
    UserFlashPreferenceFlow(repository.dataStore.data, repository).first().let { flashMode ->
        mutableState.value = Enabled(flashMode)
    }
}
