package app.ui

import base.UiEvent

/**
 * An error that carries its own text.
 */
class MessageError(val message: String) : UiEvent
