/*
 * A Retrofit response converter: it passes each response body and the stored deserialization
 * strategy to BodySerializer, which produces the typed result.
 */
package app.network.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: BodySerializer,
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T = serializer.decode(loader, value)
}
