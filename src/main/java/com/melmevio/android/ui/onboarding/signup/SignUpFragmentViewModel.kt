/*
 * Holds the sign-up chooser's state, starting at Idle, and exposes the user interactor internally;
 * GoogleSignInEvent is the event the Google button hands to the fragment.
 */
package com.melmevio.android.ui.onboarding.signup

import base.BaseViewModel
import base.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.UserInteractor
import javax.inject.Inject
import onboarding.SignUpState
import app.onboarding.signup.SignUpStateIdle

@HiltViewModel
class SignUpFragmentViewModel @Inject constructor(
    internal val repository: UserInteractor,
): BaseViewModel<SignUpState>(SignUpStateIdle) {
    object GoogleSignInEvent : UiEvent
}
