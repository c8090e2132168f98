package app.ui

import base.UiEventWithData

/**
 * Facebook login reported an error.
 */
object FacebookErrorEvent : UiEventWithData
