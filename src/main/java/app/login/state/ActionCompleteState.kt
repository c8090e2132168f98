/*
 * Singleton login state that each shown sign-in routine sets when finished.
 */
package app.login.state

object ActionCompleteState: LoginState()
