/*
 * Validates the three password fields on the view model, then runs the change-password request on
 * the IO dispatcher and reports the outcome as an event. Checks run in order, and the first
 * failure emits its error and stops. State moves to Saving before the request and back to Idle
 * after any response.
 */
package app.changepassword

import app.domain.changePasswordCoroutine
import app.ui.CloseAction
import app.ui.InvalidPassword
import com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel
import com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel.InvalidCurrentPassword
import com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel.InvalidPasswordAgain
import com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel.PasswordChanged
import com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel.PasswordsNotMatch
import com.melmevio.android.ui.settings.changepassword.ChangePasswordViewModel.ShowError
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

internal suspend fun ChangePasswordViewModel.saveClickedContinuation(oldPass: String?, newPass: String?, repeatNewPass: String?) {
    // Each field is trimmed before the length check, so "  abc12  " counts as 5 characters and
    // fails.
    if (oldPass.isNullOrBlank() || oldPass.trim().length < 6) {
        emitValidationError(InvalidCurrentPassword)
        return
    }

    if (newPass.isNullOrBlank() || newPass.trim().length < 6) {
        sendEvent(InvalidPassword)
        return
    }

    if (repeatNewPass.isNullOrBlank() || repeatNewPass.trim().length < 6) {
        sendEvent(InvalidPasswordAgain)
        return
    }

    // Reached only once all three fields pass their own checks; the comparison uses the same
    // trimmed values that are sent.
    if (newPass.trim() != repeatNewPass.trim()) {
        emitValidationError(PasswordsNotMatch)
        return
    }

    setState(Saving)

    // Blocks this coroutine until the request returns, then resumes on the caller's context.
    val response =
        withContext(DispatcherProvider.io) {
            changePasswordCoroutine(newPassword = newPass.trim(), currentPassword = oldPass.trim(), confirmPassword = repeatNewPass.trim(), interactor = repository)
        }

    when (response) {
        is UserNetworkRequestResponse.Result -> if (response.success) {
            emitEvent(PasswordChanged)
        } else {
            emitEvent(ShowError(response.errorCode))
        }
        UserNetworkRequestResponse.Empty -> emitEvent(CloseAction)
    }

    setState(Idle)
}
