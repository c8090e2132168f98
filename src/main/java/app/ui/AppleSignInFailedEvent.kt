/*
 * A stateless singleton event, also reachable under the AuthErrorEvent alias.
 */
package app.ui

import base.UiEventWithData

/**
 * Sign-in with Apple failed.
 */
object AppleSignInFailedEvent : UiEventWithData
typealias AuthErrorEvent = AppleSignInFailedEvent
