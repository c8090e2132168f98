/*
 * Singleton login state each shown sign-in routine sets before contacting the repository.
 */
package app.login.state

object ActionStartedState : LoginState()
