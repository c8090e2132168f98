/*
 * Prepared callback that starts the player captured at construction, not the mp argument it
 * receives.
 */
package app.reminder

import android.media.MediaPlayer

/** Starts the player's video once it is prepared. */
class VideoPreparedListener(private val player: MediaPlayer) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        player.start()
    }
}
