package app.ui

import base.UiEvent

/**
 * The new password entered is too short or blank.
 */
object InvalidPassword : UiEvent
