package app.welrarex

import welrarex.WelraRexState

/**
 * Singleton WelraRexState with no fields; compare it by identity or type.
 */
object WelraRexNoProvider : WelraRexState()
