/*
 * Turns a Facebook login result into a Firebase credential, stores it and the Facebook user id on
 * the view model, and starts linking. A missing result or access token is reported as a failed
 * Facebook link instead.
 */
package app.welrarex

import com.facebook.login.LoginResult
import com.google.firebase.auth.FacebookAuthProvider
import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider

class FacebookLoginSuccessAction(
  private val session: LoginResult?,
  private val model: WelraRexProviderViewModel
) {
  suspend fun run() {
    session?.accessToken?.let { accessToken ->
      // set auth credential
      model.pendingCredentialToLink = FacebookAuthProvider.getCredential(accessToken.token)

      // RestoreReAuthStateAction reads this id back when linking resumes after re-authentication.
      model.pendgindCredentialUserId = accessToken.userId

      // finalize process
      model.linkProvider(model.pendingCredentialToLink, LoginProvider.FACEBOOK, accessToken.userId)
    } ?: run model@{
      // login result and/or access token is missing
      model.handleLinkResponse(LoginProvider.FACEBOOK, UserNetworkRequestResponse.Result(false))
    }
  }
}
