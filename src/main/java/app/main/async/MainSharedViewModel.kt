/*
 * Shares the latest deeplink between screens through a replaying flow and lets a handler clear it
 * once it is consumed.
 */
package app.main.async

import com.melmevio.android.data.firebase.AteDeeplink
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import base.WebContentHost
import timber.log.Timber

class MainSharedViewModel : WebContentHost() {

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never suspends, and late collectors receive the
     * newest value.
     */
    val deeplinkChannel: MutableSharedFlow<AteDeeplink?> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun consumeCurrentDeeplink() {
        launchCoroutine {
            // Clears the replayed deeplink so it is not handled again
            val result = deeplinkChannel.tryEmit(null)
            Timber.d("consumeCurrentDeeplink(): $result")
        }
    }
}
