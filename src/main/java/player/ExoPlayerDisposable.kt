/*
 * Releases the given ExoPlayer when a Compose disposable effect ends.
 */
package player

import androidx.compose.runtime.DisposableEffectResult

import com.google.android.exoplayer2.ExoPlayer

class ExoPlayerDisposable(private val player: ExoPlayer) : DisposableEffectResult {
    override fun dispose() {
        // After release the player cannot be used again.
        player.release()
    }
}
