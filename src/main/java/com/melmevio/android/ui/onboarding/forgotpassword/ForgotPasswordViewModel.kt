package com.melmevio.android.ui.onboarding.forgotpassword

import base.BaseViewModel
import base.UiEventWithData
import app.domain.UserInteractor
import app.formatting.ResourceContextHolder
import app.ui.CloseAction
import app.ui.LocalInput
import forgotpassword.ForgotPasswordEvent
import forgotpassword.LoadingFinished
import forgotpassword.LoadingStarted

class ForgotPasswordViewModel(
    private val userInteractor: UserInteractor,
    private val resourceContextHolder: ResourceContextHolder
) : BaseViewModel<ForgotPasswordEvent>(LoadingFinished) {

    fun collectForRestoringPassword(userEmail: String?) {
        // Null, blank or malformed emails are rejected locally with a field error and no request.
        if (userEmail.isNullOrBlank() || !userEmail.isValidEmail()) {
            trySendUiEvent(LocalInput)
            return
        }

        launchWithState {
            setState(LoadingStarted)
            val result = userInteractor.restorePassword(userEmail, resourceContextHolder.resources.getLocale())

            // Every failure becomes CloseAction, whatever its cause.
            result.then(
                onSuccess = { trySendUiEvent(PasswordResetSuccess) },
                onFailure = { trySendUiEvent(CloseAction) }
            )
        }
    }

    object PasswordResetSuccess : UiEventWithData

    object PasswordResetError : UiEventWithData

}
