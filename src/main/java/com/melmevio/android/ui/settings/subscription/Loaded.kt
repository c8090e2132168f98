package com.melmevio.android.ui.settings.subscription

import com.melmevio.shared.firebase.data.SubscriptionType

/**
 * The user's plan, and whether the user is premium now.
 */
data class Loaded(
    val subscriptionType: SubscriptionType,
    val isActive: Boolean,
) : SubscriptionViewState()
