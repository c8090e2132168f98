/*
 * Finishes a Google sign-in from the result Intent. It extracts the signed-in account, builds a
 * Firebase credential from the account's id token, and logs in through the repository with the
 * account id. Any failure, including a null token or id hitting the !! operators, is recorded with
 * the crash reporter and reported as a Google sign-in failure event.
 */
package app.login.state

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.melmevio.android.ui.onboarding.login.LoginViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.GoogleSignInFailedEvent
import app.crash.CrashReporter
import kotlin.coroutines.cancellation.CancellationException

/**
 * Handles google sign in intent
 */
internal suspend fun handleGoogleSignInCoroutine(viewModel: LoginViewModel,
                                                 data: Intent?, forceLink: Boolean) {
    try {
        viewModel.setState(ActionStartedState)
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // getResult throws ApiException when the Intent carries a failed sign-in.
        val account = task.getResult(ApiException::class.java)!!
        val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
        val response: UserNetworkRequestResponse = viewModel.loginRepository
                .loginWithAuthCredential(credential, account.id!!, forceLink)
        viewModel.handleNetworkResponse( response)
    } catch (e : Exception) {
        // Cancellation is rethrown so the coroutine stops instead of reporting a failure, and the
        // complete state below is then not set.
        if (e is CancellationException) throw e
        // The exception goes to the crash reporter before the failure event is sent.
        CrashReporter.getInstance().recordException(e)
        viewModel.sendEvent(GoogleSignInFailedEvent)
    }
    viewModel.setState(ActionCompleteState)
}
