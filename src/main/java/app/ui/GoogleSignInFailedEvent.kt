/*
 * A stateless singleton event, also reachable under the SignInErrorEvent alias.
 */
package app.ui

import base.UiEventWithData

/**
 * Google sign-in failed.
 */
object GoogleSignInFailedEvent : UiEventWithData
typealias SignInErrorEvent = GoogleSignInFailedEvent
