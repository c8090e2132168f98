/*
 * AteDeeplink variant carrying one invite code, encodable with kotlinx.serialization.
 */
package com.melmevio.android.data.firebase

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InviteFriend(
    val inviteCode: String
) : AteDeeplink()
