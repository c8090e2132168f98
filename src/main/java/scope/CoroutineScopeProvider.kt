/*
 * Coroutine context element that also exposes an EventChannel to its holders.
 */
package scope

import kotlin.coroutines.CoroutineContext.Element
import channel.EventChannel

interface CoroutineScopeProvider : Element {
    val channel: EventChannel
}
