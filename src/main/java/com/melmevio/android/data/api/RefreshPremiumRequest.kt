package com.melmevio.android.data.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Refresh premium status request
 * 
 * Places token at the root level, next to the purchase data:
 * {
 *   "purchaseData": { "purchaseToken": "...", "subscriptionId": "..." },
 *   "token": "..."
 * }
 */
@Serializable
@Keep
data class RefreshPremiumRequest(
    val purchaseData: PurchaseData,
    override val token: String
) : BaseRequest()
