// Stand-in for the Customer.io SDK's BigDecimalAdapter (the SDK is not served by the registry):
// Moshi reads a JSON number as java.math.BigDecimal, every digit kept, and writes it back as one.
package io.customer.sdk.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): BigDecimal = BigDecimal(reader.nextString())

    @ToJson
    fun toJson(writer: JsonWriter, value: BigDecimal) {
        writer.value(value)
    }
}
