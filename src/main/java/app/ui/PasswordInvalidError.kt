package app.ui

import base.UiEvent

/**
 * The password entered is too short on the e-mail sign-up form.
 */
object PasswordInvalidError : UiEvent

/** The name the e-mail sign-up check reports it under. */
typealias PasswordError = PasswordInvalidError
