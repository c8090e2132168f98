/*
 * Sends the event that opens the note screen for premium users and ShowAction for all others; a
 * click before OptionsLoaded does nothing.
 */
package app.ui.listeners

import app.ui.ShowAction
import com.melmevio.android.ui.capture.CaptureSelectorViewModel

internal fun CaptureSelectorViewModel.onNoteClicked() {
    when (val currentState = state.value) {
        is OptionsLoaded -> {
            if (currentState.isUserPremium) {
                sendEvent(CaptureSelectorViewModel.NavigateToNote)
            } else {
                sendEvent(ShowAction)
            }
        }

        else -> {}
    }
}
