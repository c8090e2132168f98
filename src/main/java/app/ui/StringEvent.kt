package app.ui

import base.UiEventWithData

/**
 * A text to show to the user.
 */
class StringEvent(val text: String) : UiEventWithData
