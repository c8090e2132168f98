package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureSelectorViewModel

/**
 * This sends NavigateToCamera with no ready-state or unlock check, unlike beverages and favorites.
 */
fun CaptureSelectorViewModel.cameraClickedSuspend() {
    sendEvent(CaptureSelectorViewModel.NavigateToCamera)
}
