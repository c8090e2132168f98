package app.subscription

import com.android.billingclient.api.SkuDetails
import java.time.Period

/**
 * One subscription plan as the paywalls show it.
 */
data class SubscriptionOption(
    /** The plan and its price, on two lines. */
    val title: CharSequence,
    val period: Period,
    /** The free trial the plan starts with. */
    val subtitle: String,
    val skuDetails: SkuDetails,
    /** The price per month, formatted in the plan's currency. */
    val formattedPrice: String,
    val priceAmount: Double,
) {
    /** The plan's SkuDetails under the name the paywall actions read. */
    val sku: SkuDetails get() = skuDetails
}

/** The name the paywall buttons use for a plan. */
typealias SubscriptionPlan = SubscriptionOption
