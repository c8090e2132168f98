/*
 * Describes a friend access code with an optional name and avatar, a user type and a friend flag.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FriendAccessCode(
    val code: String,
    val name: String? = null,
    val avatarUrl: String? = null,
    val isUserIdIsFriend: Boolean,
    val type: UserType
) : Parcelable
