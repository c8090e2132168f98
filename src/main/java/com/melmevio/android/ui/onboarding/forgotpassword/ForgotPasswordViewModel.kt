/*
 * Validates the entered email, then runs the reset request in a coroutine. The request is
 * bracketed by the LoadingStarted and LoadingFinished states that the fragment renders. Its
 * outcome is sent as a one-off UI event: success, reset error or CloseAction. The starting state
 * is LoadingFinished, so the screen opens unlocked.
 */
package com.melmevio.android.ui.onboarding.forgotpassword

import base.BaseViewModel
import base.UiEventWithData
import app.domain.UserInteractor
import app.formatting.ResourceContextHolder
import app.ui.CloseAction
import app.ui.LocalInput
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import androidx.core.util.PatternsCompat
import forgotpassword.ForgotPasswordEvent
import forgotpassword.LoadingFinished
import forgotpassword.LoadingStarted

class ForgotPasswordViewModel(
    internal val userInteractor: UserInteractor,
    private val resourceContextHolder: ResourceContextHolder
) : BaseViewModel<ForgotPasswordEvent>(LoadingFinished) {

    fun collectForRestoringPassword(userEmail: String?) {
        // Blank or malformed input sends LocalInput and returns without touching the loading
        // state.
        if (userEmail.isNullOrBlank() || !PatternsCompat.EMAIL_ADDRESS.matcher(userEmail).matches()) {
            trySendUiEvent(LocalInput)
            return
        }

        launch {
            setState(LoadingStarted)
            // The request carries the first locale in the device resource configuration.
            val result = userInteractor.restorePassword(userEmail, resourceContextHolder.context.resources.configuration.locales[0])

            // Set before any branching, so every outcome unlocks the screen.
            setState(LoadingFinished)
            // A failure the request answers shows the reset error; only no answer is the network error.
            if (result is UserNetworkRequestResponse.Result && !result.success) {
                trySendUiEvent(PasswordResetError)
                return@launch
            }
            // Reached for every result except a Result with success false.
            result.then(
                onSuccess = { trySendUiEvent(PasswordResetSuccess) },
                onFailure = { trySendUiEvent(CloseAction) }
            )
        }
    }

    object PasswordResetSuccess : UiEventWithData

    object PasswordResetError : UiEventWithData

}
