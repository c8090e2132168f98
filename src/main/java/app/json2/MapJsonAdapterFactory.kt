/*
 * Sends each type whose raw class is Map to the map adapter, whatever its type arguments and
 * annotations; returning null makes Moshi try its next factory.
 */
package app.json2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.reflect.GenericTypes
import java.lang.reflect.Type

/**
 * Creates a null-safe [MapJsonAdapter] for [Map] types.
 */
class MapJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: Set<Annotation>,
        moshi: Moshi,
    ): JsonAdapter<*>? {
        val rawType: Class<*> = GenericTypes.getRawType(type)

        // Only the raw class is compared, so Map<String, Int> matches too.
        return if (rawType == Map::class.java) {
            MapJsonAdapter(moshi).nullSafe()
        } else {
            null
        }
    }
}
