/*
 * Absent fields take defaults: success becomes string "false", error null, addPremium false.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable @Keep data class AddUserResponse(
    val success: String = "false",
    val error: ApiError? = null,
    val addPremium: Boolean = false
)
