package app.ui

import base.UiEventWithData

/**
 * The user is signed in.
 */
object LoginSuccessEvent : UiEventWithData
