package com.melmevio.android.ui.settings.subscription

/** The plan could not be loaded. */
object Error : SubscriptionViewState()
