/*
 * Validates the view model's sign-up form in order (email, password, confirmation, then match),
 * storing the first failure in error and returning; only when every check passes does it clear
 * error and set signUpRequested.
 */
package app.onboarding.base

import app.ui.EmailError
import app.ui.PasswordError
import androidx.core.util.PatternsCompat
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel
import com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel.PasswordInvalidEvent
import com.melmevio.android.ui.onboarding.signup.SignUpEmailViewModel.PasswordsMismatchEvent

fun signUpEmailSubmitCoroutine(
    viewModel: SignUpEmailViewModel,
) {
    // Only the email is trimmed up front; the passwords keep their raw values and are trimmed
    // inside each check.
    val s = viewModel.email.value.trim()
    val password = viewModel.password.value
    val confirmPassword = viewModel.confirmPassword.value
    if (s.isBlank()) {
        viewModel.error.value = EmailError
        return
    }
    if (!PatternsCompat.EMAIL_ADDRESS.matcher(s).matches()) {
        viewModel.error.value = EmailError
        return
    }
    if (password.isBlank()) {
        viewModel.error.value = PasswordError
        return
    }
    // Example: "  abc12 " trims to five characters, so it fails even though its raw length is
    // eight.
    if (password.trim().length < 6) {
        viewModel.error.value = PasswordError
        return
    }
    if (confirmPassword.isBlank()) {
        viewModel.error.value = PasswordInvalidEvent
        return
    }
    if (confirmPassword.trim().length < 6) {
        viewModel.error.value = PasswordInvalidEvent
    } else if (password.trim() != confirmPassword.trim()) {
        viewModel.error.value = PasswordsMismatchEvent
    } else {
        viewModel.error.value = null
        viewModel.signUpRequested.value = true
    }
}
