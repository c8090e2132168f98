package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Purchase data for premium refresh requests
 */
@Serializable
@Keep
data class PurchaseData(
    val purchaseToken: String,
    val subscriptionId: String
)
