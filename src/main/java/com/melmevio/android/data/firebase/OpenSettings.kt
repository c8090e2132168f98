/*
 * AteDeeplink variant with no fields, declared as an object so every reference shares one
 * instance.
 */
package com.melmevio.android.data.firebase

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
object OpenSettings : AteDeeplink()
