/*
 * Turns a Facebook login result into a sign-up request on the view model, building a Firebase
 * credential from its access token.
 */
package app.signup

import com.google.firebase.auth.FacebookAuthProvider
import com.melmevio.android.ui.settings.signup.SignUpViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.facebook.login.LoginResult

class FacebookLoginSuccessCoroutine(
    private val loginResult: LoginResult?,
    private val model: SignUpViewModel
) {
    suspend fun execute() {
        val accessToken = loginResult?.accessToken
        if (accessToken != null) {
            model.requestUser(FacebookAuthProvider.getCredential(accessToken.token), accessToken.userId)
        } else {
            // A null login result and a result without a token both end here as a failure.
            model.handleResponse(UserNetworkRequestResponse.Result(false))
        }
    }
}
