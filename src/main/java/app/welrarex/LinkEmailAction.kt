/*
 * Checks an email and a repeated password, and if they pass, links an email and password
 * credential. Each failed check sends one event and stops, so only the first problem found is
 * reported. Any exception raised while building the credential or linking is reported as a failed
 * email link.
 */
package app.welrarex

import app.ui.InvalidEmailEvent
import androidx.core.util.PatternsCompat
import com.google.firebase.auth.EmailAuthProvider
import app.ui.InvalidPasswordEvent
import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider

class LinkEmailAction(
  private val email: String?,
  private val model: WelraRexProviderViewModel,
  private val password: String?,
  private val confirmPassword: String?
) {
  suspend fun run() {
    try {
      if (email.isNullOrBlank() || !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
        model.sendEvent(InvalidEmailEvent)
        return
      }

      // Length is counted after trimming, so "  abcde " (5 characters) is rejected and "abcdef"
      // passes.
      if (password.isNullOrBlank() || password.trim().length < 6) {
        model.sendEvent(InvalidPasswordEvent)
        return
      }

      if (confirmPassword.isNullOrBlank() || confirmPassword.trim().length < 6) {
        model.sendEvent(WelraRexProviderViewModel.InvalidRepeatPassword)
        return
      }

      // Surrounding spaces are ignored here, so "secret1 " matches "secret1".
      if (password.trim() != confirmPassword.trim()) {
        model.sendEvent(WelraRexProviderViewModel.NavigateBack)
        return
      }

      // set auth credential
      model.pendingCredentialToLink = EmailAuthProvider.getCredential(email.trim(),
          password.trim())

      model.pendgindCredentialUserId = ""

      // finalize process
      model.linkProvider(model.pendingCredentialToLink, LoginProvider.EMAIL, model.pendgindCredentialUserId)
    } catch (e: Exception) {
      // for whatever reason, fail
      model.handleLinkResponse(LoginProvider.EMAIL, UserNetworkRequestResponse.Result(false))
    }
  }
}
