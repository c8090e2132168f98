/*
 * Serializable error payload pairing a numeric code with a message.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable @Keep data class ApiError(val code: Int, val message: String)
