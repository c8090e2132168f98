/*
 * As a no-argument function, this queues the whole-entry delete confirmation by setting
 * pendingDialog to ResetSelection.
 */
package com.melmevio.android.ui.mealdetail.compose

import com.melmevio.android.ui.mealdetail.MealDetailViewModel

class SetDefaultStateAction(
	private val fragment: MealDetailFragment
) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.pendingDialog.value = MealDetailViewModel.ResetSelection
	}
}
