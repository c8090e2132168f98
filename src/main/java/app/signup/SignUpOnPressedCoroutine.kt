package app.signup

import com.melmevio.android.ui.settings.signup.SignUpEmailViewModel
import androidx.core.util.PatternsCompat
import com.google.firebase.auth.EmailAuthProvider
import app.ui.InvalidEmailEvent
import app.ui.InvalidPasswordEvent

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
        if (email == null || email.isBlank() || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            // Display an error in case data is invalid
            model.sendEvent(InvalidEmailEvent)
            return
        }

        // Validate password, if any
        if (password == null || password.isBlank() || password.trim().length < 6) {
            // Display an error in case data is invalid
            model.sendEvent(InvalidPasswordEvent)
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

        model.submitEmail(
            credential,
            name.trim()
        )
    }
}
