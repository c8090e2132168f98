package app.ui

import v6.b_2

/**
 * Event with an optional string value; null is allowed.
 */
class StringEventG(val value: String?): b_2
