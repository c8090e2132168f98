package app.onboarding2

import app.subscription.SubscriptionOption

data class Loaded(
    val reviews: List<Review>,
    val subscriptionOptions: List<SubscriptionOption>,
) : AbstractBase()

/**
 * Sealed, so subclasses stay in this module and package and when can be exhaustive.
 */
sealed class AbstractBase
