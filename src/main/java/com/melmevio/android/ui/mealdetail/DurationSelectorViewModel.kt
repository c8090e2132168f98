/*
 * Starts the duration dialog in EmptyState and defines the DurationSelected event that carries the
 * chosen Duration back.
 */
package com.melmevio.android.ui.mealdetail

import java.time.Duration
import app.mealdetail.EmptyState
import app.mealdetail.MealDetailState
import base.BaseViewModel
import base.UiEvent

class DurationSelectorViewModel : BaseViewModel<MealDetailState>(EmptyState) {
    data class DurationSelected(val duration: Duration) : UiEvent
}
