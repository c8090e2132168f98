/*
 * Back action for the detail screen that pops one destination from the fragment's navigation back
 * stack.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.navigation.fragment.findNavController

class MealDetailPopBackAction(private val fragment: MealDetailFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
