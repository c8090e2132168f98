package app.ui

import base.UiEvent

/**
 * The input entered is not valid, so no request is made.
 */
object LocalInput : UiEvent
