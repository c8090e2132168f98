/*
 * Inserting a constant before Stripe would shift its ordinal, and so its label.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * Declaration order matters: labels are picked by ordinal, Free being 0 and Stripe 6.
 */
@Keep
enum class SubscriptionType {
    Free,
    Monthly,
    Quarterly,
    Yearly,
    Forever,
    Coach,
    Stripe
}
