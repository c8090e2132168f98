/*
 * Holds lazily created networking pieces that share one Context, each built on first read and then
 * reused. buildRetrofit derives a fresh OkHttp client from the shared one on every call and pairs
 * it with the shared Moshi converter and ResultCallAdapterFactory.
 */
package app.di

import android.content.Context
import app.valvonor.AttributesJsonTransformer
import app.valvonor.SharedPreferencesIdentifierStore
import app.json.MoshiJsonAdapterProvider
import okhttp3.logging.HttpLoggingInterceptor
import com.squareup.moshi.Moshi
import io.customer.sdk.data.moshi.adapter.BigDecimalAdapter
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import app.store.UserStore
import app.interceptor.HeaderInterceptor
import app.calladapter.ResultCallAdapterFactory
import java.util.concurrent.TimeUnit

class NetworkModule(val userStore: UserStore, val context: Context) {
    val tokenStore = lazy { MoshiJsonAdapterProvider() }
    val loggingInterceptor = lazy { HttpLoggingInterceptor() }

    internal val apiService = lazy { SharedPreferencesIdentifierStore(
        context
        ) }

    /**
     * Reading remoteSource forces tokenStore to be created first, because its value is passed in.
     */
    internal val remoteSource = lazy { AttributesJsonTransformer(tokenStore.value) }

    val moshi = lazy {
        MoshiConverterFactory.create(
            Moshi.Builder()
                .add(BigDecimalAdapter())

                .build()
        )
    }

    val okHttpBuilder = lazy { OkHttpClient() }

    fun buildRetrofit(baseUrl: String, timeout: Long): Retrofit {
        // newBuilder starts from the shared client's configuration, so per-call settings stay out
        // of the shared client. The timeout is in milliseconds: 30000 gives 30-second connect,
        // read and write limits.
        val client = okHttpBuilder.value.newBuilder().apply {
            connectTimeout(timeout, TimeUnit.MILLISECONDS)
            readTimeout(timeout, TimeUnit.MILLISECONDS)
            writeTimeout(timeout, TimeUnit.MILLISECONDS)
            // OkHttp runs application interceptors in the order they are added, so the logging
            // interceptor sees each request after HeaderInterceptor has processed it.
            addInterceptor(HeaderInterceptor())
            addInterceptor(loggingInterceptor.value)
        }.build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(moshi.value)
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .build()
    }
}
