/*
 * Names the coroutine dispatchers in one place. dispatcher and background are getters that both
 * return io, so three of the four names run work on Dispatchers.IO.
 */
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers that data and domain work switches to, off the main thread.
 */
object DispatcherProvider {
    val io: CoroutineDispatcher = Dispatchers.IO
    val forDefault: CoroutineDispatcher = Dispatchers.Default
    val dispatcher: CoroutineDispatcher get() = io
    val background: CoroutineDispatcher get() = io
}

typealias AppDispatchers = DispatcherProvider
