/*
 * Serializable reply body; absent fields decode to defaults: success "false", error null.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class BaseResponse (
    val success: String = "false",
    val error: ApiError? = null
)
