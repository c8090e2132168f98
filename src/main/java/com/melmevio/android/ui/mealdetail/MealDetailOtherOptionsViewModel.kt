/*
 * View model for the detail options screen. It starts in NoSelectionState and declares events for
 * an option being selected or dismissed.
 */
package com.melmevio.android.ui.mealdetail

import app.mealdetail.MealDetailOtherOptionsState
import app.mealdetail.NoSelectionState
import base.BaseViewModel
import base.UiEvent

class MealDetailOtherOptionsViewModel :
    BaseViewModel<MealDetailOtherOptionsState>(NoSelectionState) {

    object OptionSelectedEvent : UiEvent
    object OptionDismissedEvent : UiEvent
}
