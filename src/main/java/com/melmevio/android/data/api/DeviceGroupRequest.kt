/*
 * Serializable request pairing a device token with the separate token overridden from BaseRequest.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class DeviceGroupRequest (
    val deviceToken: String,
    override val token: String
): BaseRequest()
