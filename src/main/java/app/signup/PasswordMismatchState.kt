/*
 * Another data-free singleton case of the sign-up result state.
 */
package app.signup

object PasswordMismatchState : SignUpResultState()
