/*
 * Handles the sign-in activity's result in a view-model coroutine. The loading flag brackets the
 * account creation, and any failure becomes an error message. Only a successful creation goes on
 * to the friend code and the next step.
 */
package app.auth

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.crash.CrashReporter
import app.onboarding.base.SignUpFragmentToggleLambda
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.GoogleAuthProvider
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpFragment
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * Result of Google sign-in on the onboarding sign-up screen: the account is created with the
 * Google credential and the onboarding's name and intention, a friend code is applied, and
 * [SignUpFragmentToggleLambda] decides what follows.
 */
class SignInResultCallback(private val fragment: SignUpFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel = fragment.getOnboardingViewModel()
        viewModel.launch {
            viewModel.loading.value = true
            // Any failure here, such as an ApiException from getResult or a null account, token or
            // id hitting !!, becomes the failed result below rather than escaping the coroutine.
            val response = runCatching {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)!!
                val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
                // Only the account creation runs on the io dispatcher.
                withContext(DispatcherProvider.io) {
                    viewModel.billingRepository.createNewUserOnboardingStep(
                        credential, account.id!!, viewModel.displayName.value, viewModel.codeInput.value,
                    )
                }
            }.getOrElse { t ->
                if (t is CancellationException) throw t
                // Cancellation is rethrown just before this so that the coroutine still stops;
                // other failures are reported, and their message becomes the error code.
                CrashReporter.getInstance().recordException(t)
                UserNetworkRequestResponse.Result(false, errorCode = t.message)
            }
            // Cleared before the success check so that the loader stops on both the error path and
            // the success path.
            viewModel.loading.value = false
            if (!response.isSuccessful()) {
                viewModel.errorMessage.value = when (response) {
                    UserNetworkRequestResponse.Empty -> viewModel.billingRepository.getNetworkErrorMessage()
                    is UserNetworkRequestResponse.Result ->
                        viewModel.billingRepository.getErrorMessageOrDefault(response.errorCode)
                }
                return@launch
            }
            // A null friend code fails the !!, and any error while applying it is caught, so both
            // give false rather than aborting sign-up.
            val completed = runCatching {
                viewModel.friendRepository.applyFriendCode(viewModel.friendCode!!, viewModel.getAccessLevel()).second
            }.getOrElse { false }
            SignUpFragmentToggleLambda(fragment)(completed)
        }
    }
}
