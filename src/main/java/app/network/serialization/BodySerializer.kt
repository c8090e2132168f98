package app.network.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Turns bodies into values and back with one kotlinx.serialization format.
 */
sealed class BodySerializer {
    abstract fun format(): SerialFormat

    abstract fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> encode(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody

    /** A text format such as JSON. */
    class FromString(private val format: StringFormat) : BodySerializer() {
        override fun format(): SerialFormat = format

        override fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T =
            format.decodeFromString(loader, body.string())

        override fun <T> encode(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody =
            format.encodeToString(saver, value).toRequestBody(contentType)
    }
}
