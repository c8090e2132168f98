package app.ui

import base.UiEvent

/**
 * The password entered is too short or blank.
 */
object InvalidPasswordEvent : UiEvent
