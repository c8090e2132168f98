/*
 * Serializable date and clock display settings, nested inside an export request.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Only ampm has to be supplied, since the date pattern and separator have defaults.
 */
@Serializable
@Keep
data class ExportUserDataRequestLocaleFormats(
    val dateFormat: String = "MM/DD/YYYY",
    val dateLiteral: String = "/",
    val ampm: Boolean
)
