/*
 * Contract for identifying a customer with attributes, returning a Call.
 */
package app.valvonor

import app.call.Call

internal interface IdentifyRepository {
    fun identify(identifier: String, attributes: Map<String, Any>): Call<Unit>
}
