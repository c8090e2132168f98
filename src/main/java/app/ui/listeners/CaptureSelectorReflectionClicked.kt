/*
 * Sends the event that opens the feeling screen for premium users and ShowAction for all others;
 * any state other than OptionsLoaded ignores the click.
 */
package app.ui.listeners

import app.ui.ShowAction
import com.melmevio.android.ui.capture.CaptureSelectorViewModel

internal fun CaptureSelectorViewModel.onReflectionClicked() {
    when (val currentState = state.value) {
        is OptionsLoaded -> {
            if (currentState.isUserPremium) {
                sendEvent(CaptureSelectorViewModel.NavigateToFeeling)
            } else {
                sendEvent(ShowAction)
            }
        }

        else -> {}
    }
}
