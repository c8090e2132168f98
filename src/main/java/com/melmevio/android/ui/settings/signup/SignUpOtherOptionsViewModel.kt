/*
 * Holds sign-up option state, starting at ClearFormState, and defines the e-mail and Facebook
 * request events.
 */
package com.melmevio.android.ui.settings.signup

import app.signup.ClearFormState
import app.signup.SignUpUiState
import base.BaseViewModel
import base.UiEvent

internal class SignUpOtherOptionsViewModel : BaseViewModel<SignUpUiState>(ClearFormState) {

    object EmailSignUpRequested : UiEvent
    object FacebookSignUpRequested : UiEvent
}
