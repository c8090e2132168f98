/*
 * Serializable request body that asks for a user's data to be exported over a start-to-end range,
 * with the token field coming from BaseRequest.
 */
package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Callers must give userId, both range bounds, locale formats and token, while ref, format and
 * email may be left to their defaults.
 */
@Serializable
@Keep
data class ExportUserDataRequest(
    val userId: String,

    /** Default is "userEntriesData" */
    val ref: String = "userEntriesData",

    /** Default is PDF */
    val format: String = "pdf",

    val startDate: Long,
    val endDate: Long,
    val localeFormats: ExportUserDataRequestLocaleFormats,
    val email: String? = null,
    override val token: String
) : BaseRequest()
