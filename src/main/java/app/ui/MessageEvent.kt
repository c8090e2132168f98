package app.ui

import base.UiEventWithData

/**
 * A message to show to the user.
 */
class MessageEvent(val text: String) : UiEventWithData
