/*
 * Serializable request body that holds only the token that BaseRequest declares.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ResetPathRequest(
    override val token: String,
) : BaseRequest()
