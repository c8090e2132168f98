/*
 * Starts the change-password screen in the Idle state and declares the one-off events the fragment
 * reacts to: validation failures, a forgot-password request, success, and an error with an
 * optional message.
 */
package com.melmevio.android.ui.settings.changepassword

import app.changepassword.ChangePasswordState
import app.changepassword.Idle
import app.domain.UserInteractor
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData

@Suppress("TooManyFunctions")
class ChangePasswordViewModel(
    val repository: UserInteractor
) : BaseViewModel<ChangePasswordState>(
    initialState = Idle
) {
    object InvalidCurrentPassword : UiEvent
    object InvalidPasswordAgain : UiEvent
    object PasswordsNotMatch : UiEvent
    object ForgotPasswordRequested : UiEvent

    object PasswordChanged : UiEventWithData
    class ShowError(val message: String? = null) : UiEventWithData
}
