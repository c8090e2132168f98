package app.json

import com.squareup.moshi.s_2

interface JsonAdapterProvider {
    /**
     * Adapter for JSON objects read as string-keyed maps with values of any type.
     */
    fun mapAdapter(): s_2<Map<String, Any>>
}
