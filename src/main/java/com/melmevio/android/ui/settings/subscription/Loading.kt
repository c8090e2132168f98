package com.melmevio.android.ui.settings.subscription

/** The plan is not known yet. */
object Loading : SubscriptionViewState()
