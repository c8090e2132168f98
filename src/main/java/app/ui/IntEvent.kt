package app.ui

import v6.b_2

/**
 * Event carrying a single integer value.
 */
class IntEvent(val value: Int): b_2
