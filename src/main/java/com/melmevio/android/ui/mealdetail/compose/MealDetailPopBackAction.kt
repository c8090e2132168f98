package com.melmevio.android.ui.mealdetail.compose

import w4.ViewBindings

/**
 * Back action for the detail screen. Pops a single entry from this fragment's nav back stack.
 */
class MealDetailPopBackAction(private val fragment: MealDetailFragment) : Function0<Unit> {
    override fun invoke() {
        ViewBindings.navController(fragment).popBackStack()
    }
}
