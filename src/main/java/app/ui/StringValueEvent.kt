package app.ui

import v6.a_2

/**
 * Event with an optional string value; null is allowed.
 */
class StringValueEvent(val value: String?): a_2
