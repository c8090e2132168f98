package app.ui

import base.UiEventWithData

/**
 * The request succeeded.
 */
object SuccessEvent : UiEventWithData
