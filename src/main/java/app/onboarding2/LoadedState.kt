package app.onboarding2

import app.subscription.SubscriptionOption

data class Loaded(
    val reviews: List<Review>,
    val subscriptionOptions: List<SubscriptionOption>,
) : AbstractBase()

/** The names the subscription pieces read the loaded state under. */
typealias SelectorReadyState = Loaded

typealias LoadedState = Loaded
