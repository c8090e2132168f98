package app.main.async

import com.melmevio.android.data.firebase.AteDeeplink
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import v6.WebContentHost

class MainSharedViewModel : WebContentHost() {

    val deeplinkChannel: MutableSharedFlow<AteDeeplink?> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    fun consumeCurrentDeeplink() {
        launchCoroutine {
            // Clears the replayed deeplink so it is not handled again
            val result = deeplinkChannel.tryEmit(null)
            os.a_2.a.f("consumeCurrentDeeplink(): $result")
        }
    }
}
