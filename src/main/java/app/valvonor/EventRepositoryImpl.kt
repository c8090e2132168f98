/*
 * Tracks events through the customer service. A null identifier returns an already-built failed
 * call; otherwise the attributes are transformed and wrapped in an Event before sending.
 */
package app.valvonor

import app.call.Call
import app.event.EventType
import app.failure.ErrorDetail
import app.immediate.ImmediateCall
import app.result.EmptyResponse
import app.service.CustomerService
import app.status.StatusCode
import io.customer.sdk.data.request.Event

internal class EventRepositoryImpl(
    private val customerService: CustomerService,
    private val attributesRepository: AttributesTransformer,
) : EventRepository {
    override fun trackEvent(
        identifier: String?,
        type: EventType,
        name: String,
        attributes: Map<String, Any?>,
    ): Call<Unit> {
        // Events can only be tracked for an identified customer
        if (identifier == null) {
            // No request is made; callers get a call holding an EmptyResponse with
            // UnIdentifiedUser status.
            return ImmediateCall(EmptyResponse(ErrorDetail(statusCode = StatusCode.UnIdentifiedUser)))
        }
        // Attributes pass through the transformer before going into the Event.
        val event = Event(
            name,
            type,
            attributesRepository.transform(attributes),
        )
        return customerService.trackEvent(identifier, event)
    }
}
