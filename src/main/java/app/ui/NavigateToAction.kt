package app.ui

import app.base.UiEvent

/**
 * Unlike the object events, each instance carries its own destination id.
 */
class NavigateToAction(val destinationId: Int) : UiEvent
