/*
 * Adapts TextureView's surface listener to a single callback that runs when a surface texture
 * becomes available; size changes and frame updates are ignored.
 */
package app.reminder

import android.graphics.SurfaceTexture
import android.view.TextureView

class SurfaceTextureListenerAdapter(
    private val callback: (surface: SurfaceTexture) -> Unit
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        callback(surfaceTexture)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    /**
     * Returning false leaves releasing the SurfaceTexture to its receiver rather than to
     * TextureView.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
