// Stand-in for the Customer.io SDK's tracked-event request body (the SDK is not served by the
// registry): the event's name, its kind and its attributes, as the app builds it.
package io.customer.sdk.data.request

data class Event(
    val name: String,
    val type: EventType,
    val data: Map<String, Any>,
)
