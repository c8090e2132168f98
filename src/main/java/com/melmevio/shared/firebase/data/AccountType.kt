/*
 * Pairs each stored account code with a UserType through userType.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * value is the stored premium.accountType; a new user is written with 1.
 */
@Keep
enum class AccountType(val value: Long) {
    NormalUser(1L);

    /**
     * The when is exhaustive, so a new constant will not compile until it is mapped here.
     */
    fun userType(): UserType = when (this) {
        NormalUser -> UserType.User
    }
}
