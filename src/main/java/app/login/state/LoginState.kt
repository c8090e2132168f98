/*
 * Sealed root type, so every login state subclass must be declared in this package and module.
 */
package app.login.state

sealed class LoginState
