/*
 * Singleton marking the end of the forgot-password loading state.
 */
package forgotpassword

object LoadingFinished : ForgotPasswordEvent()
