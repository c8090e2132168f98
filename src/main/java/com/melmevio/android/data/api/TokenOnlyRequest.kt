package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Generic request body that carries only the token.
 */
@Serializable
@Keep
data class TokenOnlyRequest(
    override val token: String
) : BaseRequest()
