package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureSelectorViewModel
import app.ui.ShowAction

/**
 * This does nothing unless the state is OptionsLoaded, and a locked state gets ShowAction
 * instead.
 */
fun CaptureSelectorViewModel.beveragesClickedSuspend() {
    (state.value as? OptionsLoaded)?.let { state ->
        if (state.isPremium) {
            sendEvent(CaptureSelectorViewModel.NavigateToLiquid)
        } else {
            sendEvent(ShowAction)
        }
    }
}
