package scope

import base.Element
import channel.EventChannel

/**
 * Any Element implementing this must also expose an EventChannel.
 */
interface CoroutineScopeProvider : Element {
    val channel: EventChannel
}
