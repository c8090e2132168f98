package forgotpassword

import com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.CloseAction
import app.ui.MessageEvent
import app.ui.InvalidEmailEvent
import androidx.core.util.PatternsCompat

/**
* Check the api and elaborate the result coroutine
*/
internal suspend fun emailEnteredCoroutine(inputEmail: String?, viewModel: ForgotPasswordViewModel) {
    inputEmail?.let { email ->
        if (email.isNotBlank() && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
            viewModel.setLoadingState(LoadingStarted)

            // Suspends until the request completes, and loading stays started meanwhile.
            val response = viewModel.userInteractor.sendPasswordResetEmailStep(email)

            val event = when (response) {
                is UserNetworkRequestResponse.Result -> {
                    if (response.success) {
                        ForgotPasswordViewModel.PasswordResetSuccess
                    } else {
                        val errorMessage = response.errorCode
                        // A null or blank error code falls back to PasswordResetError. Otherwise the
                        // code is resolved to a message.
                        if (errorMessage.isNullOrBlank()) {
                            ForgotPasswordViewModel.PasswordResetError
                        } else {
                            MessageEvent(viewModel.userInteractor.getErrorMessageOrDefault(errorMessage))
                        }
                    }
                }
                is UserNetworkRequestResponse.Empty -> CloseAction
            }

            // The result is posted before loading is marked finished.
            viewModel.sendEvent(event)
            viewModel.setLoadingState(LoadingFinished)
        } else {
            // Data not valid, return to view the invalid syntax of data.
            viewModel.postEvent(InvalidEmailEvent)
        }
    } ?: kotlin.run {
        // Data not valid, return to view the invalid syntax of data.
        viewModel.postEvent(InvalidEmailEvent)
    }
}
