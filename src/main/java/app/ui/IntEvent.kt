package app.ui

import base.UiEventWithData

/**
 * Event carrying a single integer value.
 */
class IntEvent(val value: Int): UiEventWithData

/** The name the meal detail screen resolves it under, as a string resource. */
typealias ResString = IntEvent
