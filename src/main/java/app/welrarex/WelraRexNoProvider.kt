package app.welrarex

/**
 * Singleton WelraRexState with no fields; compare it by identity or type.
 */
object WelraRexNoProvider : WelraRexState()
