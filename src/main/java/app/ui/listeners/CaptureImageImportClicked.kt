/*
 * Records the onboarding-complete analytics event, then sends the event that opens the image
 * picker.
 */
package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureImageViewModel
import com.melmevio.android.ui.capture.CaptureSelectorViewModel

internal suspend fun CaptureImageViewModel.onImportClicked() {
    analyticsManager.trackOnboardingComplete()
    sendEvent(CaptureSelectorViewModel.OpenImagePicker)
}
