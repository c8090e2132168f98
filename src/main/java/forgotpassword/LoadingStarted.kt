/*
 * Singleton marking the start of the forgot-password loading state.
 */
package forgotpassword

object LoadingStarted : ForgotPasswordEvent()
