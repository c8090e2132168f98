package app.network.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Reads response bodies and writes request bodies in one serial format.
 */
interface BodySerializer {
    fun format(): SerialFormat
    fun <T> decode(loader: DeserializationStrategy<T>, body: ResponseBody): T
    fun <T> encode(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody
}
