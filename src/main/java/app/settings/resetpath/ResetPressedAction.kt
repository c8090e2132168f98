/*
 * Validates the entered password, then re-authenticates with email credentials from the
 * edit-profile flow. An exception ends in a failed result.
 */
package app.settings.resetpath

import app.ui.InvalidPasswordEvent
import com.melmevio.android.ui.settings.resetpath.ResetPathViewModel
import com.google.firebase.auth.EmailAuthProvider
import com.melmevio.shared.data.user.UserNetworkRequestResponse

suspend fun ResetPressedAction(
    password: String?,
    model: ResetPathViewModel,
) {
    try {
        // The length check uses the trimmed text, so "  abc  " (3) is rejected, while "abc1234"
        // (7) passes.
        if (password.isNullOrBlank() || password.trim().length < 6) {
            model.sendEvent(InvalidPasswordEvent)
        } else {
            model.repository.loadEditProfile()
                .collect {
                    val credential = EmailAuthProvider.getCredential(it.email!!, password)
                    model.reAuthenticateAndReset(credential)
                }
        }
    } catch (e: Exception) {
        model.handleResult(UserNetworkRequestResponse.Result(false))
    }
}
