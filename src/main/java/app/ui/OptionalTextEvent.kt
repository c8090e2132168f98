package app.ui

import base.UiEventWithData

/**
 * Event whose value defaults to null when omitted.
 */
class OptionalTextEvent(val value: String? = null) : UiEventWithData {
    /** The value under the name the screens read. */
    val text: String? get() = value
}
