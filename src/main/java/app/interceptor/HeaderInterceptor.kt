/*
 * Sets a JSON Content-Type on each outgoing OkHttp request, replacing any existing one, before
 * passing it on.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Marks every request to the messaging service as JSON. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Content-Type", "application/json; charset=utf-8").build())
}
