package com.melmevio.android.ui.mealdetail

import java.time.Duration
import app.mealdetail.EmptyState
import app.mealdetail.MealDetailState
import v6.BaseViewModel
import v6.UiEvent

class DurationSelectorViewModel : BaseViewModel<MealDetailState>(EmptyState) {
    /**
     * Holds the picked duration that the fragment returns to the previous screen.
     */
    data class DurationSelected(val duration: Duration) : UiEvent
}
