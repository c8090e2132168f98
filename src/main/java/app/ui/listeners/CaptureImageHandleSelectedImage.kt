/*
 * Turns a picked image into an image URI and a date-time through settings.processSelectedImage,
 * then asks the UI to show the date and path selector for them.
 */
package app.ui.listeners

import android.net.Uri
import com.melmevio.android.ui.capture.CaptureImageViewModel
import com.melmevio.android.ui.capture.CaptureSelectorViewModel

internal fun CaptureImageViewModel.handleSelectedImage(selectedUri: Uri) {
    val (imageUri, dateTime) = settings.processSelectedImage(selectedUri)
    // When processing yields Uri.EMPTY, no event is sent and the selection is dropped without
    // feedback.
    if (imageUri != Uri.EMPTY) {
        sendEvent(
            CaptureSelectorViewModel.ShowDateAndPathSelector(
                imageUri,
                dateTime
            )
        )
    }
}
