package app.signup

import com.melmevio.android.ui.settings.signup.SignUpEmailViewModel
import j4.e_2
import com.google.firebase.auth.EmailAuthProvider
import ui.InvalidEmail
import ui.InvalidPassword

class SignUpOnPressedCoroutine(
    private val name: String?,
    private val model: SignUpEmailViewModel,
    private val email: String?,
    private val password: String?,
    private val confirmPassword: String?
) {
    /**
     * Checks run in order and stop at the first failure, so at most one event is sent per press.
     * linkProvider runs only when every check passes.
     */
    suspend fun execute() {
        // Validate user input if any
        if (name == null || name.isBlank() || name.trim().length < 3) {
            // Display an error in case data is invalid
            model.sendEvent(SignUpEmailViewModel.NavigateBackEvent)
            return
        }

        // Validate email address, if any
        if (email == null || email.isBlank() || !e_2.a.matcher(email).matches()) {
            // Display an error in case data is invalid
            model.sendEvent(InvalidEmail)
            return
        }

        // Validate password, if any
        if (password == null || password.isBlank() || password.trim().length < 6) {
            // Display an error in case data is invalid
            model.sendEvent(InvalidPassword)
            return
        }

        // Validate confirmation password, if any
        if (confirmPassword == null || confirmPassword.isBlank() || confirmPassword.trim().length < 6) {
            // Display an error in case data is invalid
            model.sendEvent(SignUpEmailViewModel.NavigateHomeEvent)
            return
        }

        // Validate if password and confirmation passwords match
        if (password.trim() != confirmPassword.trim()) {
            // Display an error in case data is invalid
            model.sendEvent(SignUpEmailViewModel.ShowErrorEvent)
            return
        }

        // Both values are trimmed, matching what the checks above measured.
        val credential = EmailAuthProvider.getCredential(email.trim(), password.trim())

        model.linkProvider(
            credential,
            name.trim()
        )
    }
}
