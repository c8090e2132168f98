/*
 * A Retrofit request converter: it hands each outgoing value, its serialization strategy and the
 * fixed media type to BodySerializer, which builds the request body.
 */
package app.network.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(
    private val mediaType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: BodySerializer,
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody =
        serializer.encode(mediaType, saver, value)
}
