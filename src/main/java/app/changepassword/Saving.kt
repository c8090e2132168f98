/*
 * Singleton state set while the password change request is in flight.
 */
package app.changepassword

object Saving : ChangePasswordState()
