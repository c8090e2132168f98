/*
 * Sends the event that opens the activity screen for premium users and ShowAction for all others;
 * before the state is OptionsLoaded, the click is ignored.
 */
package app.ui.listeners

import app.ui.ShowAction
import com.melmevio.android.ui.capture.CaptureSelectorViewModel

internal fun CaptureSelectorViewModel.onMovementClicked() {
    when (val currentState = state.value) {
        is OptionsLoaded -> {
            if (currentState.isUserPremium) {
                sendEvent(CaptureSelectorViewModel.NavigateToActivity)
            } else {
                sendEvent(ShowAction)
            }
        }

        else -> {}
    }
}
