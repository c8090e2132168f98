/*
 * Holds one main-looper Handler, created lazily on first use without synchronization.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

internal object DrawableHandler {
    val mainHandler = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
}
