/*
 * Models the serialized reply to an export-user-data request, with defaults filled in for fields
 * the reply leaves out.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * success is a String that defaults to "false", not a Boolean, so callers compare text.
 */
@Serializable
@Keep
data class ExportUserDataResponse(
    val success: String = "false",
    val error: ApiError? = null,
    val downloadLink: String? = null,
    val noData: Boolean? = false
)
