package app.ui

import base.UiEvent

/**
 * The e-mail address entered is not valid on the e-mail sign-up form.
 */
object EmailInvalidError : UiEvent

/** The name the e-mail sign-up check reports it under. */
typealias EmailError = EmailInvalidError
