package app.ui

import v6.b_2

/**
 * Event whose value defaults to null when omitted.
 */
class OptionalTextEvent(val value: String? = null) : b_2
