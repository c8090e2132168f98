/*
 * Holds the screen's state, starting at Idle, and declares the two navigation events the fragment
 * handles; onSwitchChanged turns the terms switch into Ready or Idle.
 */
package com.melmevio.android.ui.challenge.details

import challenge.ChallengeInteractor
import com.melmevio.android.data.user.entities.OnboardingUser
import challengedetails.SimpleViewState
import challengedetails.SwitchOn
import challengedetails.SwitchState
import challengedetails.ViewStateIdle
import challengedetails.ViewStateReady
import base.BaseViewModel
import base.UiEvent
import app.domain.UserInteractor

class ChallengeDetailsSimpleViewModel(
    userInteractor: UserInteractor,
    val userRepository: ChallengeInteractor
) : BaseViewModel<SimpleViewState>(ViewStateIdle) {

    object StartChallenge : UiEvent
    data class NavigateToSignUp(val onboardingUser: OnboardingUser) : UiEvent

    /**
     * Ticking the terms makes the start button usable; unticking disables it again.
     */
    fun onSwitchChanged(switchState: SwitchState) {
        // Only SwitchOn yields Ready; every other SwitchState value yields Idle.
        setState(if (switchState == SwitchOn) ViewStateReady else ViewStateIdle)
    }
}
