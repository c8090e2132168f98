// Stand-in for the product-analytics service that AteAnalyticsManager sends its named events and
// purchases to (a hosted service, not rebuilt here): it keeps what it is sent, in order, and starts
// a new session on reset.
package app.tracking

import app.session.EventTracker
import org.json.JSONObject

class ProductAnalyticsStandIn : IntercomEventSink, EventTracker {
    val events = mutableListOf<Pair<String, JSONObject>>()

    override val isEnabled: Boolean get() = true

    override val tracker = object : IntercomEventSink.PurchaseTracker {
        override fun trackPurchase(amount: Double, properties: JSONObject) {
            events += "purchase $amount" to properties
        }
    }

    override fun track(eventName: String, properties: JSONObject, isAutomatic: Boolean) {
        events += eventName to properties
    }

    override val session = object : EventTracker.Session {
        override fun reset() = events.clear()
    }
}
