/*
 * Serializable request body that pairs a userID with the token that BaseRequest declares.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RemoveUserRequest(
    val userID: String,
    override val token: String,
) : BaseRequest()
