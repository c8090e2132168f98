/*
 * As a no-argument function, this requests closing the bottom sheet by putting HideBottomSheet
 * into pendingDialog.
 */
package com.melmevio.android.ui.mealdetail.compose

import events.HideBottomSheet

class SetIdleStateAction(
	private val fragment: MealDetailFragment
) : () -> Unit {

	override fun invoke() {
		fragment.viewModel.pendingDialog.value = HideBottomSheet
	}
}
