package app.json

import app.json2.MapJsonAdapterFactory
import app.reflect.GenericTypes
import com.squareup.moshi.c0_2
import com.squareup.moshi.s_2
import io.customer.sdk.data.moshi.adapter.BigDecimalAdapter

class MoshiJsonAdapterProvider : JsonAdapterProvider {
    /**
     * Built once on first use; Kotlin's lazy is synchronized by default, so concurrent callers
     * share one instance.
     */
    private val moshiLazy: Lazy<c0_2> = lazy {
        val builder = c0_2.a_2()
        builder.b(BigDecimalAdapter())
        builder.a(MapJsonAdapterFactory())
        c0_2(builder)
    }

    /**
     * Cached so every mapAdapter call returns the same adapter.
     */
    private val mapAdapterLazy: Lazy<s_2<Map<String, Any>>> = lazy {
        moshiLazy.value.b(
            GenericTypes.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            )
        )
    }

    override fun mapAdapter(): s_2<Map<String, Any>> = mapAdapterLazy.value
}
