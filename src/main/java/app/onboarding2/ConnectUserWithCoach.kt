/*
 * Connects the user to a coach using the stored friend code, then either shows the sign-out dialog
 * or sets and logs an error message, with the loading flag raised for the whole call.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import logging.AppLogger

internal suspend fun connectUserWithCoach(viewModel: OnboardingViewModel) {
    viewModel.loading.value = true

    // Any exception, including a null friend code hitting the non-null assertion, becomes a failed
    // Result paired with false, so no dialog appears and the exception message is looked up as an
    // error code.
    val result = runCatching {
        val friendCode = viewModel.friendCode!!
        viewModel.friendRepository.connectWithCoach(friendCode, viewModel.getAccessLevel())
    }.getOrElse { throwable ->
        UserNetworkRequestResponse.Result(
            success = false,
            errorCode = throwable.message,
        ) to false
    }

    val (response, needsSignOut) = result

    if (needsSignOut) {
        viewModel.showDialog()
    } else {
        val errorMessage = when (response) {
            UserNetworkRequestResponse.Empty -> viewModel.billingRepository.getNetworkErrorMessage()
            is UserNetworkRequestResponse.Result -> viewModel.billingRepository.getErrorMessageOrDefault(response.errorCode)
        }

        // A blank message counts as success and is neither shown nor logged.
        if (!errorMessage.isBlank()) {
            viewModel.errorMessage.value = errorMessage
            AppLogger.log("Error: $errorMessage")
        }
    }

    viewModel.loading.value = false
}
