/*
 * Processes the chosen image through the capture repository and shows the date-and-path selector
 * unless the returned path is Uri.EMPTY.
 */
package app.ui.listeners

import android.net.Uri
import com.melmevio.android.ui.capture.CaptureSelectorViewModel

fun CaptureSelectorViewModel.handleSelectedImageSuspend(imageUri: Uri) {
    val (path, localDateTime) = captureRepository.processSelectedImage(imageUri)

    if (path != Uri.EMPTY) {
        sendEvent(CaptureSelectorViewModel.ShowDateAndPathSelector(path, localDateTime))
    }
}
