package app.signup

import com.google.firebase.auth.FacebookAuthProvider
import com.melmevio.android.ui.settings.signup.SignUpViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import p8.f_2

class FacebookLoginSuccessCoroutine(
    private val loginResult: f_2?,
    private val model: SignUpViewModel
) {
    suspend fun execute() {
        val accessToken = loginResult?.a
        // A null result and a missing access token both count as a failed sign-up.
        if (accessToken != null) {
            model.linkProvider(FacebookAuthProvider.getCredential(accessToken.token), accessToken.userId)
        } else {
            model.handleResponse(UserNetworkRequestResponse.Result(false))
        }
    }
}
