package app.ui

import base.UiEvent

/**
 * The e-mail address entered is not a valid address.
 */
object InvalidEmailEvent : UiEvent
