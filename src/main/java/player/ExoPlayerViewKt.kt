/*
 * Shows a looping, autoplaying ExoPlayer for one media item inside Compose through a
 * controller-less PlayerView, and releases the player when the composable leaves composition.
 */
package player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView

@Composable
fun ExoPlayerView(
    modifier: Modifier = Modifier,
    mediaItem: MediaItem,
) {
    val context = LocalContext.current
    // With no keys, a later mediaItem change does not rebuild the player, so the first item keeps
    // playing.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            // Passing true resets playback to the start position.
            setMediaItems(listOf(mediaItem), true)
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
            playWhenReady = true
        }

    }

    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                useController = false
                player = exoPlayer
            }
        },
        modifier = modifier
    )

    // The Unit key runs the effect once per entry into composition, so release happens once on
    // leaving.
    DisposableEffect(Unit) {
        onDispose {
            exoPlayer.release()
        }
    }
}
