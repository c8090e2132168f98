package forgotpassword

/**
 * Loading states posted by the forgot password view model.
*/
sealed class ForgotPasswordEvent
