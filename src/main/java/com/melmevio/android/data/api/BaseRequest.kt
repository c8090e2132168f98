/*
 * Sealed serializable base forcing each subtype to supply a token.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable @Keep sealed class BaseRequest {
    abstract val token: String
}
