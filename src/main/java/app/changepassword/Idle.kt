/*
 * Singleton state that saveClickedContinuation sets after a save attempt finishes.
 */
package app.changepassword

object Idle : ChangePasswordState()
