package app.ui

import base.UiEvent

/**
 * Single shared instance; reports that a request succeeded.
 */
object SuccessEvent : UiEvent
