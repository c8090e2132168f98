/*
 * Holds a fixed EmptyState2 state and turns each selectQuantity call into a QuantitySelected event
 * for the hosting fragment.
 */
package com.melmevio.android.ui.mealdetail

import app.mealdetail.EmptyState2
import app.mealdetail.MealDetailBase
import base.BaseViewModel
import base.UiEvent
import app.mealdetail.EmptyState

class QuantitySelectorViewModel : BaseViewModel<MealDetailBase>(EmptyState2) {

    fun selectQuantity(quantity: Double) {
        sendEvent(QuantitySelected(quantity))
    }

    data class QuantitySelected(val quantity: Double) : UiEvent

}
