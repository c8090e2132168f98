/*
 * Creates the account for the email sign-up screen: signUp marks the screen busy, calls the user
 * interactor, marks it idle again and turns the result into one UI event.
 */
package com.melmevio.android.ui.onboarding.signup

import base.BaseViewModel
import base.UiEvent
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.UserInteractor
import javax.inject.Inject
import app.onboarding.signup.SignUpEmailValidationError

@HiltViewModel
class SignUpEmailViewModel @Inject constructor(
    private val repository: UserInteractor) : BaseViewModel<SignUpEmailValidationError>(SignUpEmailValidationError.EmptyField) {

    object PasswordInvalidEvent : UiEvent

    object PasswordsMismatchEvent : UiEvent

    suspend fun signUp(email: String, password: String, onboardingUser: OnboardingUser) {
        setState(SignUpEmailValidationError.MismatchedField)
        // A thrown error becomes a failed Result carrying the exception message, so the busy state
        // is still cleared and an event is still sent.
        val result = try {
            repository.createNewUser(email, password, onboardingUser)
        } catch (throwable: Throwable) {
            UserNetworkRequestResponse.Result(false, throwable.message)
        }
        setState(SignUpEmailValidationError.EmptyField)
        when (result) {
            is UserNetworkRequestResponse.Result -> if (result.success) {
                sendEvent(StatelessEventF)
            } else {
                // errorCode may be null; the fragment then shows its generic error message.
                sendEvent(OptionalTextEvent(result.errorCode))
            }
            is UserNetworkRequestResponse.Empty -> sendEvent(CloseAction)
        }
    }
}
