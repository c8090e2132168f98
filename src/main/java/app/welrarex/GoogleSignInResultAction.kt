/*
 * Reads the signed-in Google account from the sign-in result intent, builds a Firebase credential
 * from its ID token, and links it as the Google provider under the account id. Any failure, such
 * as a missing token or id tripping !!, is recorded with the crash reporter and reported as a
 * failed Google link carrying the exception message.
 */
package app.welrarex

import android.content.Intent
import app.crash.CrashReporter
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider
import kotlin.coroutines.cancellation.CancellationException

class GoogleSignInResultAction(
  private val intent: Intent?,
  private val model: WelraRexProviderViewModel
) {
  suspend fun run() {
    try {
      val account = GoogleSignIn.getSignedInAccountFromIntent(intent)
          .getResult(ApiException::class.java)!!

      // set auth credential
      model.pendingCredentialToLink = GoogleAuthProvider.getCredential(account.idToken!!, null)

      // Google account id of the user
      val token = account.id!!

      model.pendgindCredentialUserId = token

      // finalize process
      model.linkProvider(model.pendingCredentialToLink, LoginProvider.GOOGLE, model.pendgindCredentialUserId)
    } catch (e: Exception) {
      // Coroutine cancellation is rethrown so that a cancelled caller is not turned into a failed
      // link.
      if (e is CancellationException) throw e
      // Sign in with credential is unsuccessful
      CrashReporter.getInstance().recordException(e)
      model.handleLinkResponse(LoginProvider.GOOGLE, UserNetworkRequestResponse.Result(false, e.message))
    }
  }
}
