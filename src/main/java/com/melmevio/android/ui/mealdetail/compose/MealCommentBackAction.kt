/*
 * Back callback that leaves the comment thread by popping the fragment's navigation back stack.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.navigation.fragment.findNavController

class MealCommentBackAction(private val fragment: MealCommentThreadFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}
