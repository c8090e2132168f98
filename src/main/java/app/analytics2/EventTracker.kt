/*
 * Sink for named analytics events with parameter maps; logging, app error and purchase calls each
 * return EventResult.
 */
package app.analytics2

import app.result.EventResult

interface EventTracker {
    fun trackAppError(eventName: String, params: Map<String, Any?>): EventResult<Unit>

    fun flush()

    fun logEvent(eventName: String, params: Map<String, Any?>): EventResult<Unit>
    fun trackPurchase(eventName: String, params: Map<String, Any?>): EventResult<Unit>
}
