package app.onboarding2

/**
 * It has no members, so subclasses inherit no state or behaviour.
 */
abstract class AbstractBase {
}

/** The name the paywall pieces take the subscription state under. */
typealias SubscriptionState = AbstractBase
