/*
 * Serializable request carrying a version number plus the token overridden from BaseRequest.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CopyQARequest (
    val version: Long,
    override val token: String
): BaseRequest()
