package app.ui

import base.UiEventWithData

/**
 * A request failed; message may be blank.
 */
class ErrorEvent(val message: String) : UiEventWithData
