/*
 * Serializable AteDeeplink variant naming a user and a content type, where relationID may be null.
 */
package com.melmevio.android.data.firebase

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OpenFriend(
    val userID: String,
    val relationID: String?,
    val contentType: String
) : AteDeeplink()
