package app.ui.listeners

import app.domain.CreateEmptyEntrySuspend
import app.ui.DismissAction
import app.ui.IntEvent
import com.melmevio.android.R
import com.melmevio.android.ui.capture.CapturePathAndDateViewModel
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.flow.first

/**
 * Saves the new meal: its photo with the path type and the date chosen on the screen, and the
 * description entered before; then the screen closes.
 */
class SavePathAndDateContinuation(
    private val viewModel: CapturePathAndDateViewModel,
    private val args: CapturePathAndDateFragmentArgs,
) {
    suspend operator fun invoke() {
        val state = viewModel.currentState as? UriLoaded ?: return
        try {
            val entry = CreateEmptyEntrySuspend(viewModel.repository, EntryType.Food)().first().copy(
                description = args.extras?.description.orEmpty(),
                date = viewModel.dateTime,
                creationTime = viewModel.dateTime.toLocalTime(),
                pathType = state.pathType,
            )
            viewModel.repository.createEntry(EntryType.Food, entry, true, state.imageUri.path, null, false, args.source)
            viewModel.sendEvent(DismissAction)
        } catch (e: Throwable) {
            viewModel.crashlytics.recordException(e)
            viewModel.sendEvent(IntEvent(R.string.error_unexpected))
        }
    }
}
