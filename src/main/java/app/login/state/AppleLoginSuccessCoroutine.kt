package app.login.state

import cg.e_2
import com.melmevio.android.ui.onboarding.login.LoginViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.AppleSignInFailedEvent
import dg.d0_2

internal suspend fun appleLoginSuccessCoroutine(viewModel: LoginViewModel,
                                                account: e_2,
                                                forceLink: Boolean) {
    try {
        viewModel.setState(ActionStartedState)
        // A missing claim map or a non-string "sub" throws, which is reported as Apple sign-in
        // failure.
        val sub = (account.P() as d0_2?)?.C?.get("sub") as String
        val response: UserNetworkRequestResponse = viewModel.loginRepository.loginWithAuthCredential(
                account.S()!!, sub, forceLink)
        viewModel.handleNetworkResponse(response)
    } catch (e : Exception){
        viewModel.sendEvent(AppleSignInFailedEvent)
    }
    // Reached after success or any caught Exception.
    viewModel.setState(ActionCompleteState)
}
