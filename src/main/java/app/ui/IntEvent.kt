package app.ui

import base.UiEventWithData

/**
 * Event carrying a single integer value.
 */
class IntEvent(val value: Int): UiEventWithData
