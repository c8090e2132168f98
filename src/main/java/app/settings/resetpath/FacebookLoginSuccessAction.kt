/*
 * Turns a Facebook login result into a re-authentication of the reset flow. A null session or a
 * missing access token reports a failed result instead.
 */
package app.settings.resetpath

import com.melmevio.android.ui.settings.resetpath.ResetPathViewModel
import com.google.firebase.auth.FacebookAuthProvider
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.facebook.login.LoginResult

suspend fun FacebookLoginSuccessAction(
    session: LoginResult?,
    model: ResetPathViewModel,
) {
    val result = session?.accessToken

    if (result != null) {
        model.reAuthenticateAndReset(FacebookAuthProvider.getCredential(result.token))
    } else {
        model.handleResult(UserNetworkRequestResponse.Result(false))
    }
}
