/*
 * Creates the account on the IO dispatcher using the view model's display name and code input. It
 * then applies the friend code and passes its completion flag to onResult. A failed sign-up sets
 * an error message and returns early.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import logging.AppLogger
import app.crash.CrashReporter

suspend fun signUpWithEmailJob(
    scope: CoroutineScope,
    viewModel: OnboardingViewModel,
    onResult: (subscriptionCompleted: Boolean) -> Unit,
    email: String,
    password: String,
) {
    viewModel.loading.value = true
    // Exceptions are recorded with the crash reporter and become an unsuccessful Result carrying
    // the exception message.
    val response = runCatching {
        withContext(DispatcherProvider.io) {
            viewModel.billingRepository.createNewUserOnboardingStep(
                email, password, viewModel.displayName.value, viewModel.codeInput.value,
            )
        }
    }
        .getOrElse { t ->
            CrashReporter.getInstance().recordException(t)
            UserNetworkRequestResponse.Result(false, errorCode = t.message)
        }
    viewModel.loading.value = false
    if (!response.isSuccessful()) {
        val error = when (response) {
            UserNetworkRequestResponse.Empty ->
                viewModel.billingRepository.getNetworkErrorMessage()
            is UserNetworkRequestResponse.Result ->
                viewModel.billingRepository.getErrorMessageOrDefault(response.errorCode)
        }
        // A blank message is neither shown nor logged, but the early return still happens.
        if (!error.isBlank()) {
            viewModel.errorMessage.value = error
            AppLogger.instance.logError("Error: $error")
        }
        return
    }
    // A null friend code or any thrown failure yields false; otherwise the second value of the
    // returned pair is used.
    val completed = runCatching {
        viewModel.friendRepository.applyFriendCode(viewModel.friendCode!!, viewModel.getAccessLevel()).second
    }.getOrElse { false }

    onResult(completed)
}
