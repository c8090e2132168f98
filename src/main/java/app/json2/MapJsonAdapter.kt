/*
 * Parses a JSON object into a string-keyed map, reading each number as BigDecimal and every other
 * value through Moshi's general Any adapter. Each value is read from a peeked copy and then
 * skipped on the main reader, so an entry whose parse throws JsonDataException is left out and
 * reading goes on.
 */
package app.json2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.reflect.GenericTypes
import java.math.BigDecimal

class MapJsonAdapter(moshi: Moshi) : JsonAdapter<Map<String, Any>>() {

    private val anyAdapter =
        moshi.adapter(Any::class.java)
    private val decimalAdapter =
        moshi.adapter(BigDecimal::class.java)
    private val mapAdapter = moshi.adapter<Map<String, Any>>(
        GenericTypes.newParameterizedType(Map::class.java,
            String::class.java,
            Any::class.java)
    )

    override fun fromJson(reader: JsonReader): Map<String, Any> {
        val values: MutableMap<String, Any> = mutableMapOf()
        reader.beginObject()
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            try {
                val metaDataName = reader.nextName()
                // The peeked copy is consumed while the main reader stays on the value, so
                // {"a":1.50} puts a BigDecimal under key a.
                val peekJson = reader.peekJson()
                when (peekJson.peek()) {
                    JsonReader.Token.NUMBER -> {
                        val any = decimalAdapter.fromJson(peekJson)
                        values[metaDataName] = any!!
                    }
                    else -> {
                        val any = anyAdapter.fromJson(peekJson)
                        values[metaDataName] = any!!
                    }
                }


            } catch (jde: JsonDataException) {
            }
            // Runs whether the parse succeeded or not, so each loop pass moves past exactly one
            // value.
            reader.skipValue()
        }
        reader.endObject()
        return values
    }

    override fun toJson(writer: JsonWriter, value: Map<String, Any>?) {
        val map = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        mapAdapter.toJson(writer, map)
        writer.endObject()
    }
}
