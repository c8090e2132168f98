/*
 * A UiEvent wrapping one nullable string; separate instances compare by identity.
 */
package app.ui

import base.UiEvent

class StringValueEvent(val value: String?): UiEvent
