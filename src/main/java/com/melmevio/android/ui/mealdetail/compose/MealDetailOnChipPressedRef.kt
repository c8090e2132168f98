/*
 * Forwards the five chip arguments to OnChipPressedCoroutine in a different order: first string,
 * then the Boolean, then the remaining three strings.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.mealdetail.compose.OnChipPressedCoroutine

class MealDetailOnChipPressedRef(private val model: MealDetailViewModel) : Function5<String, String, String, String, Boolean, Unit> {
    override fun invoke(p1: String, p2: String, p3: String, p4: String, p5: Boolean) {
        model.launch(OnChipPressedCoroutine(model, p1, p5, p2, p3, p4))
    }
}
