/*
 * Contract for tracking a named, typed event with attributes, returning a Call.
 */
package app.valvonor

import app.call.Call
import app.event.EventType

internal interface EventRepository {
    fun trackEvent(
        identifier: String?,
        type: EventType,
        name: String,
        attributes: Map<String, Any?>,
    ): Call<Unit>
}
