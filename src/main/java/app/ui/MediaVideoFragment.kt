/*
 * Plays the video from getVideoUrl on a subclass's TextureView once a surface texture exists. The
 * player is paused in onPause and released with the view, so a new view builds a fresh one. A
 * playVideo call while a player exists only calls start on it.
 */
package app.ui

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.TextureView
import android.view.View
import androidx.viewbinding.ViewBinding
import app.reminder.SurfaceTextureListenerAdapter
import app.reminder.createVideoPlayer
import timber.log.Timber
import base.BaseViewModel

abstract class MediaVideoFragment <VS : Any, VM : BaseViewModel<VS>, VB : ViewBinding> : BindingFragment<VS, VM, VB>() {

    var mediaPlayer: MediaPlayer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a URL, no player is created for this view.
        getVideoUrl() ?: return
        val textureView = getTextureView()
        val playVideo: (SurfaceTexture) -> Unit = ::playVideo

        if(textureView.isAvailable) {
            textureView.surfaceTexture?.let(playVideo)
        } else {
            textureView.surfaceTextureListener = SurfaceTextureListenerAdapter(playVideo)
        }
    }

    abstract fun getVideoUrl(): String?
    abstract fun getTextureView(): TextureView

    private fun playVideo(surface: SurfaceTexture) {
        try {
            // An existing player is restarted; otherwise a new one is built. Any failure is only
            // logged.
            mediaPlayer?.run {
                start()
            } ?: run {
                mediaPlayer = createVideoPlayer(requireContext(), getVideoUrl()!!, surface)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
