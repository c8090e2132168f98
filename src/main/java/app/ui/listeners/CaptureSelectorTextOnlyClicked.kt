package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureSelectorViewModel

private suspend fun CaptureSelectorViewModel.onTextOnlyClicked() {
    // Analytics is recorded before the text-only screen open event is sent.
    analyticsManager.trackInviteSent()
    sendEvent(CaptureSelectorViewModel.OpenTextOnly)
}
