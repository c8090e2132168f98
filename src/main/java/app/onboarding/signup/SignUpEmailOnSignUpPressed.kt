/*
 * Checks the email form in a fixed order: email, password, confirmation, then match. It sends the
 * event for the first failed check and calls signUp only when all of them pass.
 */
package app.onboarding.signup

import app.ui.StatelessEventA
import app.ui.StatelessEventH
import androidx.core.util.PatternsCompat
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel

suspend fun onSignUpPressed(
    viewModel: SignUpEmailViewModel,
    email: String?,
    password: String?,
    confirmPassword: String?,
    onboardingUser: OnboardingUser,
) {
    if (email.isNullOrBlank() || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
        viewModel.sendEvent(StatelessEventH)
        return
    }

    // Length is counted after trimming, so "  abc12 " has 5 characters and is rejected.
    if (password.isNullOrBlank() || password.trim().length < 6) {
        viewModel.sendEvent(StatelessEventA)
        return
    } else {
        if (confirmPassword.isNullOrBlank() || confirmPassword.trim().length < 6)
            viewModel.sendEvent(SignUpEmailViewModel.PasswordInvalidEvent)
        else if (password.trim() != confirmPassword.trim()) {
            viewModel.sendEvent(SignUpEmailViewModel.PasswordsMismatchEvent)
        } else {
            viewModel.signUp(email, password, onboardingUser)
        }
    }
}
