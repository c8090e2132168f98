package app.ui

import base.UiEvent

/**
 * Asks the meal screens to show the subscription offer for a premium-only action.
 */
object ShowUpsellMealDetailEvent : UiEvent
