/*
 * A contract only: an enabled flag, named events with JSON properties and an automatic flag, and
 * purchase amounts recorded through the nested tracker.
 */
package app.tracking

import org.json.JSONObject

/**
 * The product-analytics events AteAnalyticsManager sends besides Firebase's: named events, and
 * purchases through [tracker].
 */
interface IntercomEventSink {
    val isEnabled: Boolean
    val tracker: PurchaseTracker

    fun track(eventName: String, properties: JSONObject, isAutomatic: Boolean)

    interface PurchaseTracker {
        fun trackPurchase(amount: Double, properties: JSONObject)
    }
}
