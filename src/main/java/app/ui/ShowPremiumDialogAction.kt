package app.ui

import base.UiEvent

/**
 * The feature needs a subscription: the subscription offer is shown.
 */
object ShowPremiumDialogAction : UiEvent
