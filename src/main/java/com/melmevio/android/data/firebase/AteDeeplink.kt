/*
 * Sealed base type whose subclasses must share this module and package.
 */
package com.melmevio.android.data.firebase

import androidx.annotation.Keep

@Keep
sealed class AteDeeplink
