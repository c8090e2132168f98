/*
 * Records onboarding-complete analytics, then asks the UI to open the image picker, the same steps
 * as the capture image screen's import.
 */
package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureSelectorViewModel

internal suspend fun CaptureSelectorViewModel.onImportClicked() {
    analyticsManager.trackOnboardingComplete()
    sendEvent(CaptureSelectorViewModel.OpenImagePicker)
}
