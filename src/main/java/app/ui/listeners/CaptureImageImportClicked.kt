package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureImageViewModel
import com.melmevio.android.ui.capture.CaptureSelectorViewModel

/**
 * Tracks analytics first, then reuses the selector's OpenImagePicker event.
 */
private suspend fun CaptureImageViewModel.onImportClicked() {
    analytics.trackOnboardingComplete()
    sendEvent(CaptureSelectorViewModel.OpenImagePicker)
}
