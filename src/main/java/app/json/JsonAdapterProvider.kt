/*
 * Supplies a JSON adapter for string-keyed maps with arbitrary values.
 */
package app.json

import com.squareup.moshi.JsonAdapter

interface JsonAdapterProvider {
    fun mapAdapter(): JsonAdapter<Map<String, Any>>
}
