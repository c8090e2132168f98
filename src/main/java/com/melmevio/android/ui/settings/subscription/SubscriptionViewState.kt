package com.melmevio.android.ui.settings.subscription

/**
 * States of a screen that shows the user's plan.
 */
sealed class SubscriptionViewState
