/*
 * Rewrites dates and enums in an attribute map, then passes the map through the provider's map
 * adapter to get non-null values.
 */
package app.valvonor

import app.json.JsonAdapterProvider
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

internal class AttributesJsonTransformer(private val parser: JsonAdapterProvider) :
    AttributesTransformer {

    /**
     * A Date of 1_500 ms becomes 1, since toSeconds truncates; null values are kept because the
     * target HashMap accepts them.
     */
    override fun transform(attributes: Map<String, Any?>): Map<String, Any> {
        val mapAdapter = parser.mapAdapter()
        // Dates are sent as unix seconds and enums by their name
        val processedAttributes = attributes.mapValuesTo(HashMap<String, Any?>()) { (_, value) ->
            when (value) {
                is Date -> TimeUnit.MILLISECONDS.toSeconds(value.time)
                is Enum<*> -> value.name
                else -> value
            }
        }

        // A null adapter result becomes an empty map, so the return stays non-null.
        return mapAdapter.fromJsonValue(processedAttributes.toMap()) ?: emptyMap()
    }
}
