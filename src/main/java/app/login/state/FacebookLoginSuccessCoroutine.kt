package app.login.state

import com.google.firebase.auth.FacebookAuthProvider
import com.melmevio.android.ui.onboarding.login.LoginViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.OptionalTextEvent
import p8.f_2

internal suspend fun facebookLoginSuccessCoroutine(
        tokenHolder: f_2?,
        viewModel: LoginViewModel,
        forceLink: Boolean) {

    val token = tokenHolder?.a
    // Without a token no request is made: a text event is sent and ActionStartedState is never
    // set.
    if (token != null) {
        viewModel.setState(ActionStartedState)
        val credential = FacebookAuthProvider.getCredential(token.token)
        val response: UserNetworkRequestResponse = viewModel.loginRepository.loginWithAuthCredential(credential, token.userId, forceLink)
        viewModel.handleNetworkResponse(response)
    } else {
        viewModel.sendEvent(OptionalTextEvent())
    }
    // Set even when no request ran, so completion can arrive without a start.
    viewModel.setState(ActionCompleteState)
}
