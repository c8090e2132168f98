/*
 * Receives the CameraX result for a photo written to outputFile. On success it turns that file
 * into a file URI and, through the fragment's view model, sends the event that navigates to the
 * date and path selector; on failure it only logs. The fragment's viewModel and binding are read
 * when the callback fires, not when it is built.
 */
package app.ui.listeners

import android.net.Uri
import com.melmevio.android.ui.capture.CaptureImageFragment
import com.melmevio.android.ui.capture.CaptureImageViewModel
import logging.AppLogger
import java.io.File
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException

class ImageCaptureCallback(
    private val outputFile: File,
    private val fragment: CaptureImageFragment
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The URI is built from outputFile rather than from output, so outputFile must be the same
        // file the capture was told to write.
        val savedUri = Uri.fromFile(outputFile)
        val viewModel = fragment.viewModel
        // Both heights are read but not used
        val previewHeight = fragment.binding.childCamera.viewFinder.height;
        val overlayHeight = fragment.binding.childCamera.focusIndicator.height;
        viewModel.sendEvent(CaptureImageViewModel.NavigateToDateAndPathSelector(savedUri))
    }

    override fun onError(exception: ImageCaptureException) {
        // No event is sent on failure, so the screen does not navigate.
        AppLogger.instance.error(exception, "Photo capture failed: ${exception.message}")
    }
}
