package app.ui

import base.UiEvent

/**
 * Event carrying a message to show.
 */
class MessageEvent(val text: String) : UiEvent
