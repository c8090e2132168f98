/*
 * A Retrofit converter factory that builds request and response converters for every method type.
 * For each type it looks up a serializer in the serializers module of the format that
 * BodySerializer supplies. It then wraps that serializer with the shared media type and
 * BodySerializer.
 */
package app.network.serialization

import java.lang.reflect.Type
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class SerializationConverterFactory(
    private val mediaType: MediaType,
    private val serializer: BodySerializer,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // The lookup is by reflection type, and the factory never returns null, so a type with no
        // serializer makes this call throw instead of falling through to another factory.
        val loader = serializer.format().serializersModule.serializer(type)
        return RequestBodyConverter(mediaType, loader, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        val loader = serializer.format().serializersModule.serializer(type)
        return ResponseBodyConverter(loader, serializer)
    }
}
