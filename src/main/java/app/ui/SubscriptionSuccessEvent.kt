package app.ui

import base.UiEventWithData

/**
 * The user's purchases were refreshed.
 */
object SubscriptionSuccessEvent : UiEventWithData
