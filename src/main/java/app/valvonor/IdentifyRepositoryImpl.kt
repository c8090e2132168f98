/*
 * Identifies a customer by passing attributes through the transformer to the customer service.
 */
package app.valvonor

import app.call.Call
import app.service.CustomerService

internal class IdentifyRepositoryImpl(
    private val customerService: CustomerService,
    private val attributesRepository: AttributesTransformer,
) : IdentifyRepository {
    override fun identify(identifier: String, attributes: Map<String, Any>): Call<Unit> {
        // The identifier is non-null here, so no guard precedes the call.
        val transformedAttributes = attributesRepository.transform(attributes)
        return customerService.identify(identifier, transformedAttributes)
    }
}
