/*
 * Waits on the provider future, then ties the controller to the fragment's view lifecycle and
 * hands it to the preview in the view finder.
 */
package camera

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import com.melmevio.android.R
import com.melmevio.android.ui.capture.CaptureImageFragment

/**
 * Runs once the camera provider is ready: binds the controller to the screen's view lifecycle and
 * shows its preview in the view finder.
 */
class CameraProviderListener(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val controller: LifecycleCameraController,
    private val fragment: CaptureImageFragment,
) : Runnable {
    override fun run() {
        // Blocks until the provider is ready and rethrows its failure; the provider value itself
        // is not used.
        cameraProviderFuture.get()
        // Stops quietly when the fragment has no view.
        val viewFinder = fragment.view?.findViewById<PreviewView>(R.id.view_finder) ?: return
        controller.bindToLifecycle(fragment.viewLifecycleOwner)
        viewFinder.controller = controller
    }
}
