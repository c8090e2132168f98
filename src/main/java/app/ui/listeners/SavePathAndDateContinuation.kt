/*
 * Called from a coroutine. It does nothing unless the screen holds a loaded photo; otherwise it
 * creates the entry and then either dismisses the screen or reports an unexpected error.
 */
package app.ui.listeners

import app.domain.CreateMealEntrySuspend
import app.ui.DismissAction
import app.ui.IntEvent
import com.melmevio.android.R
import com.melmevio.android.ui.capture.CapturePathAndDateViewModel

/**
 * Saves the new meal: its photo (with its thumbnail) with the path type and the date chosen on the
 * screen, and the description entered before; then the screen closes.
 */
class SavePathAndDateContinuation(
    private val viewModel: CapturePathAndDateViewModel,
    private val args: CapturePathAndDateFragmentArgs,
) {
    suspend operator fun invoke() {
        // In any other state there is no image or path type, so nothing is saved and no event is
        // sent.
        val state = viewModel.currentState as? UriLoaded ?: return
        try {
            CreateMealEntrySuspend(
                viewModel.repository, args.extras?.description, viewModel.dateTime, state.pathType, args.source,
                state.imageUri, args.smallImageUri, false,
            )()
            // Sent only after the create call returns, so a failure keeps the screen open.
            viewModel.sendEvent(DismissAction)
        } catch (e: Throwable) {
            // The failure is recorded in Crashlytics before the generic error message is sent.
            viewModel.crashlytics.recordException(e)
            viewModel.sendEvent(IntEvent(R.string.error_unexpected))
        }
    }
}
