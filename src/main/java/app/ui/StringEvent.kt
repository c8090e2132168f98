package app.ui

import base.UiEvent

/**
 * Event carrying a text to show, such as an error message.
 */
class StringEvent(val text: String) : UiEvent
