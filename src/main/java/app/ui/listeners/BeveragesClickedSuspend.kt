/*
 * Sends NavigateToLiquid when the selector state is ready and unlocked, ShowAction when ready but
 * locked, and otherwise nothing.
 */
package app.ui.listeners

import com.melmevio.android.ui.capture.CaptureSelectorViewModel
import app.ui.ShowAction

fun CaptureSelectorViewModel.beveragesClickedSuspend() {
    (state.value as? SelectorReadyState)?.let { state ->
        if (state.isUnlocked) {
            sendEvent(CaptureSelectorViewModel.NavigateToLiquid)
        } else {
            sendEvent(ShowAction)
        }
    }
}
