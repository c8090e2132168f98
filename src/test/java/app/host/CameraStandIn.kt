/*
 * Shadows CameraController's takePicture under Robolectric. The shadowed call writes a
 * solid-colour 640×480 JPEG to the file named in the output options and then reports that the
 * image was saved. The method has no error path, so the callback's onError is never called.
 */
package app.host

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.view.CameraController
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's camera under the host (Robolectric has none): a photo taken through
 * CameraX's controller is a plain picture the camera sees, written as a JPEG to the file the app
 * names, and the app's callback hears that it was saved, as CameraX answers on a device.
 */
@Implements(CameraController::class)
class CameraStandIn {
    @Implementation
    protected fun takePicture(options: ImageCapture.OutputFileOptions, executor: Executor, callback: ImageCapture.OnImageSavedCallback) {
        // Only file-based options work: options built on a content URI or a stream have no file
        // and fail at !!.
        val file = options.file!!
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 150, 90)) }
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The callback runs on the caller's executor, not on the calling thread.
        executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(file))) }
    }
}
