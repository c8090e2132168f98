/*
 * Lets Retrofit service methods return this app's Call<T>, which runs one blocking request each
 * time execute() is called.
 */
package app.calladapter

import app.call.Call
import app.failure.ErrorDetail
import app.result.EmptyResponse
import app.result.EventResult
import app.status.StatusCode
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Lets service methods return [Call]: the request runs on execute(), an error answer gives [EmptyResponse]. */
class ResultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null makes Retrofit ask its next adapter factory. A Call written without a
        // type argument is declined as well.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<Foo> or Call<out Foo> this yields Foo, the type the converter parses the body
        // into.
        val bodyType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any?, Call<Any?>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: retrofit2.Call<Any?>): Call<Any?> = object : Call<Any?> {
                override fun execute(): EventResult<Any?> {
                    // clone() gives a fresh request on each call, since a Retrofit call may run
                    // only once. Any non-2xx status, 404 and 500 alike, maps to ServerError, and
                    // network exceptions reach the caller.
                    val response = call.clone().execute()
                    return if (response.isSuccessful) EventResult.Success(response.body())
                    else EmptyResponse(ErrorDetail(StatusCode.ServerError))
                }
            }
        }
    }
}
