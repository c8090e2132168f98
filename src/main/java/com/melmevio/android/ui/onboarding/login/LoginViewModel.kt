package com.melmevio.android.ui.onboarding.login

import app.domain.UserInteractor
import app.login.state.ActionCompleteState
import app.login.state.LoginState
import app.ui.CloseAction
import app.ui.LoginSuccessEvent
import app.ui.OptionalTextEvent
import com.melmevio.shared.data.user.UserNetworkRequestResponse

class LoginViewModel(
    private val loginRepository: UserInteractor,
) : app.base.BaseViewModel<LoginState>(ActionCompleteState) {

    companion object {
        fun handleNetworkResponse(model: LoginViewModel, response: UserNetworkRequestResponse) {
            when (response) {
                is UserNetworkRequestResponse.Result -> {
                    // A failed result carries its error code, which may be null, to the fragment's
                    // OptionalTextEvent handling.
                    model.sendEvent(
                        if (response.success) LoginSuccessEvent
                        else OptionalTextEvent(response.errorCode)
                    )
                }
                is UserNetworkRequestResponse.Empty -> {
                    // An empty response is shown as a network error.
                    model.sendEvent(CloseAction)
                }
            }
        }
    }

    object ForgotPasswordEvent : app.base.UiEvent
}
