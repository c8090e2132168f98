package app.ui

import app.base.UiEvent

/**
 * Single shared instance; a show event has no fields of its own.
 */
object ShowAction : UiEvent
