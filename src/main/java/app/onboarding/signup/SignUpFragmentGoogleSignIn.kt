package app.onboarding.signup

import android.content.Intent
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import app.crash.CrashReporter
import com.google.firebase.auth.GoogleAuthProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.android.ui.onboarding.signup.SignUpFragmentViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlin.coroutines.cancellation.CancellationException

suspend fun handleGoogleSignInResult(
    viewModel: SignUpFragmentViewModel,
    data: Intent?,
    onboardingUser: OnboardingUser,
) {
    // Set before the try and reset after it, so the state returns to idle on both success and
    // failure.
    viewModel.setState(SignUpStateLoading)

    // Every failure, including the non-null assertions on missing account fields, becomes an
    // unsuccessful Result instead of propagating.
    // Cancellation is no failure: it propagates.
    val networkRequestResponse = try {
        val account = GoogleSignIn.getSignedInAccountFromIntent(data)
            .getResult(ApiException::class.java)!!
        // Credential built from the Google ID token
        val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
        val userId = account.id!!
        viewModel.repository.createNewUser(
            credential,
            userId,
            onboardingUser,
        )
    } catch (exception: Throwable) {
        if (exception is CancellationException) throw exception
        // ApiException shows its status message. Other errors are reported and show their raw
        // message, which may be null.
        val errorCode =
            if (exception is ApiException) exception.status.statusMessage else {
                // Report unexpected failures before showing their message
                CrashReporter.getInstance().recordException(exception)
                exception.message
            }
        UserNetworkRequestResponse.Result(
            false,
            errorCode,
        )
    }

    viewModel.setState(SignUpStateIdle)
    // Empty closes the screen without showing any message.
    when (val response = networkRequestResponse) {
        is UserNetworkRequestResponse.Result ->
            if (response.success) {
                viewModel.postEvent(StatelessEventF)
            } else {
                viewModel.postEvent(OptionalTextEvent(response.errorCode))
            }
        is UserNetworkRequestResponse.Empty ->
            viewModel.postEvent(CloseAction)
    }
}
