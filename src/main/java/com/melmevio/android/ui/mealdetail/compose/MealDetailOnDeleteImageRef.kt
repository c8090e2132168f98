/*
 * Only posts a ShowDeleteImageConfirm for the entry to pendingDialog. No deletion starts here.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.model.FoodEntry

class MealDetailOnDeleteImageRef(private val model: MealDetailViewModel) : Function1<FoodEntry, Unit> {
    override fun invoke(p1: FoodEntry) {
        model.pendingDialog.value =
            com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowDeleteImageConfirm(p1)
    }
}
