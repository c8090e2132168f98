/*
 * Completes a Facebook sign-in by turning the access token into a Firebase credential and logging
 * in through the repository with the token's user id. A null result or token skips the started
 * state and the network call, and sends an OptionalTextEvent with default arguments instead. The
 * complete state is set in either case.
 */
package app.login.state

import com.google.firebase.auth.FacebookAuthProvider
import com.melmevio.android.ui.onboarding.login.LoginViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.OptionalTextEvent
import com.facebook.login.LoginResult

internal suspend fun facebookLoginSuccessCoroutine(
        tokenHolder: LoginResult?,
        viewModel: LoginViewModel,
        forceLink: Boolean) {

    val token = tokenHolder?.accessToken
    if (token != null) {
        viewModel.setState(ActionStartedState)
        val credential = FacebookAuthProvider.getCredential(token.token)
        val response: UserNetworkRequestResponse = viewModel.loginRepository.loginWithAuthCredential(credential, token.userId, forceLink)
        viewModel.handleNetworkResponse(response)
    } else {
        viewModel.sendEvent(OptionalTextEvent())
    }
    viewModel.setState(ActionCompleteState)
}
