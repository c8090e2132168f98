/*
 * Holds the add-goal screen's text state, starting as GoalTextValid, and defines ClearErrorEvent.
 */
package com.melmevio.android.ui.onboarding.goal

import app.domain.UserInteractor
import base.BaseViewModel
import base.UiEvent
import bl.GoalTextState
import bl.GoalTextValid

class GoalAddViewModel(internal val userRepository: UserInteractor) :
    BaseViewModel<GoalTextState>(GoalTextValid) {
    object ClearErrorEvent: UiEvent
}
