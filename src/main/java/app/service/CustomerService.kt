/*
 * Both calls take a customer identifier and return a Call that carries no result value.
 */
package app.service

import app.call.Call
import io.customer.sdk.data.request.Event

/** The messaging service's customer endpoints. */
interface CustomerService {
    fun identify(identifier: String, attributes: Map<String, Any>): Call<Unit>

    fun trackEvent(identifier: String, event: Event): Call<Unit>
}
