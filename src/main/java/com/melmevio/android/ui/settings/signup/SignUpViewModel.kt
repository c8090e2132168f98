/*
 * Signs the user up with a credential and an e-mail address. While the call runs the state is
 * InvalidEmailState, and afterwards it returns to PasswordMismatchState. The response becomes one
 * event: navigation on success, an error-code event on failure, and a close action when the
 * response is empty.
 */
package com.melmevio.android.ui.settings.signup

import app.domain.UserInteractor
import app.signup.InvalidEmailState
import app.signup.PasswordMismatchState
import app.signup.SignUpResultState
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import com.google.firebase.auth.AuthCredential
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData

class SignUpViewModel(private val userRepository: UserInteractor) :
    BaseViewModel<SignUpResultState>(PasswordMismatchState) {

    object SignUpRetried : UiEvent
    object SignUpCancelled : UiEvent
    object SignUpSubmitted : UiEvent
    object SignUpDismissed : UiEvent
    object NavigateAfterSignUp : UiEventWithData

    suspend fun requestUser(input: AuthCredential, email: String) {
        try {
            // Set before the call, so the UI shows the in-progress state until handleResponse
            // resets it.
            this.setState(InvalidEmailState)
            this.handleResponse(this.userRepository.welraRexCredential(input, email))
        } catch (exc: Exception) {
            // Any exception is turned into an unsuccessful result, so the state is still reset and
            // a failure event is sent.
            this.handleResponse(UserNetworkRequestResponse.Result(false))
        }
    }

    fun handleResponse(input: UserNetworkRequestResponse) {
        // The state is reset first, so the in-progress state ends whatever the outcome.
        this.setState(PasswordMismatchState)
        when (input) {
            is UserNetworkRequestResponse.Result -> {
                if (input.success) {
                    this.sendEvent(NavigateAfterSignUp)
                } else {
                    this.sendEvent(OptionalTextEvent(input.errorCode))
                }
            }
            is UserNetworkRequestResponse.Empty -> {
                this.sendEvent(CloseAction)
            }
        }
    }
}
