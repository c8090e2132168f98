/*
 * As distinct powers of two, the codes can be OR-ed without clashing; for example, Email with
 * Google gives 9.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * value is the code stored as signUpType; each is a power of two, and Anonymous is 0.
 */
@Keep
enum class SignUpMethod(@JvmField val value: Int) {
    Anonymous(0),
    Email(1),
    Facebook(2),
    Apple(4),
    Google(8)
}
