/*
 * Records an invite-sent analytics event, then sends the event that navigates to text-only
 * creation.
 */
package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureSelectorViewModel

internal suspend fun CaptureSelectorViewModel.onTextOnlyClicked() {
    analyticsManager.trackInviteSent()
    sendEvent(CaptureSelectorViewModel.NavigateToTextOnly)
}
