/*
 * Builds one Moshi instance with BigDecimal and map adapter support on first use, then hands out a
 * single cached adapter for Map<String, Any>.
 */
package app.json

import app.json2.MapJsonAdapterFactory
import app.reflect.GenericTypes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.customer.sdk.data.moshi.adapter.BigDecimalAdapter

class MoshiJsonAdapterProvider : JsonAdapterProvider {
    private val moshiLazy: Lazy<Moshi> = lazy {
        val builder = Moshi.Builder()
        builder.add(BigDecimalAdapter())
        builder.add(MapJsonAdapterFactory())
        builder.build()
    }

    /**
     * Created on the first mapAdapter call, which also forces the Moshi build; Kotlin's lazy
     * defaults to synchronized initialisation.
     */
    private val mapAdapterLazy: Lazy<JsonAdapter<Map<String, Any>>> = lazy {
        moshiLazy.value.adapter(
            GenericTypes.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        )
    }

    override fun mapAdapter(): JsonAdapter<Map<String, Any>> = mapAdapterLazy.value
}
