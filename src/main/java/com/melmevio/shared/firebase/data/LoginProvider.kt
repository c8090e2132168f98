/*
 * Names four sign-in providers plus UNKNOWN.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

@Keep
enum class LoginProvider {
	EMAIL,
	APPLE,
	FACEBOOK,
	GOOGLE,
	UNKNOWN
}
