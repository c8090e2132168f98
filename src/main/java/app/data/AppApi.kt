/*
 * Declares the backend's POST endpoints for Retrofit and builds the client. Every method is a
 * suspend call returning Retrofit's Response, so an error status comes back as a Response to check
 * rather than as an exception. A failed connection still throws. Only addUser and exportUserData
 * decode a reply type of their own; the rest decode a BaseResponse.
 */
package app.data

import com.melmevio.android.data.api.AddUserRequest
import com.melmevio.android.data.api.AddUserResponse
import com.melmevio.android.data.api.BaseResponse
import com.melmevio.android.data.api.CopyQARequest
import com.melmevio.android.data.api.DeviceGroupRequest
import com.melmevio.android.data.api.ExportUserDataRequest
import com.melmevio.android.data.api.ExportUserDataResponse
import com.melmevio.android.data.api.RefreshPremiumRequest
import com.melmevio.android.data.api.RemoveUserRequest
import com.melmevio.android.data.api.ResetPathRequest
import com.melmevio.android.data.api.TokenOnlyRequest
import app.network.serialization.BodySerializer
import app.network.serialization.SerializationConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's backend: each call posts its request as JSON to the path of the same name, the user's
 * id token inside the body.
 */
interface AppApi {
    /**
     * Both device-group calls take the same request type and differ only in the path they post to.
     */
    @POST("addToDeviceGroup")
    suspend fun addToDeviceGroup(@Body request: DeviceGroupRequest): Response<BaseResponse>

    @POST("removeFromDeviceGroup")
    suspend fun removeFromDeviceGroup(@Body request: DeviceGroupRequest): Response<BaseResponse>

    @POST("refreshPremium")
    suspend fun refreshPremium(@Body request: TokenOnlyRequest): Response<BaseResponse>

    @POST("refreshPremiumPurchase")
    suspend fun refreshPremiumPurchase(@Body request: RefreshPremiumRequest): Response<BaseResponse>

    @POST("resetPath")
    suspend fun resetPath(@Body request: ResetPathRequest): Response<BaseResponse>

    @POST("copyQAs")
    suspend fun copyQAs(@Body request: CopyQARequest): Response<BaseResponse>

    /**
     * Takes only the token, like the premium refresh and the code and link resets.
     */
    @POST("housekeeping")
    suspend fun housekeeping(@Body request: TokenOnlyRequest): Response<BaseResponse>

    @POST("addUser")
    suspend fun addUser(@Body request: AddUserRequest): Response<AddUserResponse>

    @POST("removeUser")
    suspend fun removeUser(@Body request: RemoveUserRequest): Response<BaseResponse>

    @POST("resetFriendCode")
    suspend fun resetFriendCode(@Body request: TokenOnlyRequest): Response<BaseResponse>

    @POST("resetShareCode")
    suspend fun resetShareCode(@Body request: TokenOnlyRequest): Response<BaseResponse>

    @POST("removeShareCode")
    suspend fun removeShareCode(@Body request: TokenOnlyRequest): Response<BaseResponse>

    @POST("resetDynamicLink")
    suspend fun resetDynamicLink(@Body request: TokenOnlyRequest): Response<BaseResponse>

    /**
     * body() is null on an error status, so the export reply should be read only after
     * isSuccessful.
     */
    @POST("exportUserData")
    suspend fun exportUserData(@Body request: ExportUserDataRequest): Response<ExportUserDataResponse>

    /**
     * Retrofit rejects a baseUrl that does not end in a slash, so backend_url must end in one.
     * Unknown keys in replies are ignored rather than failing the parse.
     */
    companion object {
        /** The backend at baseUrl (the backend_url setting), bodies as JSON. */
        fun create(baseUrl: String): AppApi = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(
                SerializationConverterFactory("application/json".toMediaType(), BodySerializer.FromString(Json { ignoreUnknownKeys = true }))
            )
            .build()
            .create(AppApi::class.java)
    }
}
