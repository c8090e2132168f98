/*
 * Completes an Apple sign-in by reading the provider's "sub" id from the Firebase result, sending
 * the credential and that id to the login repository, and passing the reply to the view model. The
 * state goes to started, then complete. Any exception becomes an Apple sign-in failure event.
 */
package app.login.state

import com.google.firebase.auth.AuthResult
import com.melmevio.android.ui.onboarding.login.LoginViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.AppleSignInFailedEvent

internal suspend fun appleLoginSuccessCoroutine(viewModel: LoginViewModel,
                                                account: AuthResult,
                                                forceLink: Boolean) {
    try {
        viewModel.setState(ActionStartedState)
        // A missing or non-string "sub" makes this cast throw, which lands in the catch below.
        val sub = account.additionalUserInfo?.profile?.get("sub") as String
        val response: UserNetworkRequestResponse = viewModel.loginRepository.loginWithAuthCredential(
                account.credential!!, sub, forceLink, account.additionalUserInfo?.isNewUser == true)
        viewModel.handleNetworkResponse(response)
    } catch (e : Exception){
        viewModel.sendEvent(AppleSignInFailedEvent)
    }
    // Runs after both success and failure, so every attempt ends in the complete state.
    viewModel.setState(ActionCompleteState)
}
