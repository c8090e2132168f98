/*
 * Validates an entered email and, when it passes, runs the password reset request bracketed by
 * LoadingStarted and LoadingFinished. The response is mapped to one event posted through the view
 * model's postResult, while invalid input posts InvalidEmailEvent through postEvent with no
 * loading states and no request.
 */
package forgotpassword

import com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.CloseAction
import events.ErrorMessageEvent
import events.InvalidEmailEvent
import j4.e_2

/**
* Check the api and elaborate the result coroutine
*/
internal suspend fun emailEnteredCoroutine(inputEmail: String?, viewModel: ForgotPasswordViewModel) {
    // A null email falls through to the run branch below and is treated like an invalid one.
    inputEmail?.let { email ->
        if (email.isNotBlank() && e_2.a.matcher(email).matches()) {
            viewModel.setLoadingState(LoadingStarted)

            val response = viewModel.userInteractor.sendPasswordResetEmailStep(email)

            // Success maps to Success, a failure with a null or blank errorCode to GenericError
            // and any other failure to a localized ErrorMessageEvent, while Empty maps to
            // CloseAction.
            val event = when (response) {
                is UserNetworkRequestResponse.Result -> {
                    if (response.success) {
                        ForgotPasswordViewModel.Success
                    } else {
                        val errorMessage = response.errorCode
                        if (errorMessage.isNullOrBlank()) {
                            ForgotPasswordViewModel.GenericError
                        } else {
                            ErrorMessageEvent(viewModel.resourceContext.getErrorString(errorMessage))
                        }
                    }
                }
                is UserNetworkRequestResponse.Empty -> CloseAction
            }

            viewModel.postResult(event)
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
