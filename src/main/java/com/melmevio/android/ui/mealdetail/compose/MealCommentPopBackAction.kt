/*
 * Back action for the comment screen that pops one destination off the fragment's navigation back
 * stack.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.navigation.fragment.findNavController

class MealCommentPopBackAction(private val fragment: MealCommentFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
