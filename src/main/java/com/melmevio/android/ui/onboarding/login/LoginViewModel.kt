/*
 * Keeps the login screen state, starting at ActionCompleteState, and turns network responses into
 * one-time events for LoginFragment. Success becomes LoginSuccessEvent, failure becomes
 * OptionalTextEvent with the error code, and an empty response becomes CloseAction.
 */
package com.melmevio.android.ui.onboarding.login

import app.domain.UserInteractor
import app.login.state.ActionCompleteState
import app.login.state.LoginState
import app.ui.CloseAction
import app.ui.LoginSuccessEvent
import app.ui.OptionalTextEvent
import base.BaseViewModel
import base.UiEvent
import com.melmevio.shared.data.user.UserNetworkRequestResponse

class LoginViewModel(
    internal val loginRepository: UserInteractor,
) : BaseViewModel<LoginState>(ActionCompleteState) {

    fun handleNetworkResponse(response: UserNetworkRequestResponse) {
        when (response) {
            is UserNetworkRequestResponse.Result -> {
                // The error code may be null; in that case the fragment falls back to the generic
                // message.
                sendEvent(
                    if (response.success) LoginSuccessEvent
                    else OptionalTextEvent(response.errorCode)
                )
            }
            is UserNetworkRequestResponse.Empty -> {
                sendEvent(CloseAction)
            }
        }
    }

    /**
     * LoginFragment handles it by opening forgot-password with the typed email.
     */
    object ForgotPasswordEvent : UiEvent
}
