package com.melmevio.android.ui.mealdetail

import app.mealdetail.MealDetailOtherOptionsState
import app.ui.BaseViewModel
import app.ui.UiEvent

class MealDetailOtherOptionsViewModel :
    BaseViewModel<MealDetailOtherOptionsState>(MealDetailOtherOptionsState.Initial) {

    /**
     * Data-free events, so one shared instance serves every emission.
     */
    object OptionSelectedEvent : UiEvent
    object OptionDismissedEvent : UiEvent
}
