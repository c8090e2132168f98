/*
 * Serializable request with access code, user type, privacy group and the BaseRequest token.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable @Keep data class AddUserRequest(
    val access_code: String,
    val user_type: Int,
    val privacyGroupID: String,
    override val token: String
) : BaseRequest()
