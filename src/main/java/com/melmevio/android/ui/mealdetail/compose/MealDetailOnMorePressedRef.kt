/*
 * Posts the ClearSelection event to pendingDialog and does nothing else.
 */
package com.melmevio.android.ui.mealdetail.compose

class MealDetailOnMorePressedRef(private val model: MealDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        model.pendingDialog.value =
            com.melmevio.android.ui.mealdetail.MealDetailViewModel.ClearSelection
    }
}
