/*
 * Back action for the meal detail screen that hides a visible bottom sheet or otherwise pops the
 * navigation back stack.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SheetToggleAction(private val sheetState: ModalBottomSheetState, private val scope: CoroutineScope, private val fragment: MealDetailFragment) : () -> Unit {
    override fun invoke() {
        // hide() is a suspending animation and invoke cannot suspend, so the hide is launched in
        // the given scope.
        if (sheetState.isVisible) {
            // Close the sheet
            scope.launch { sheetState.hide() }
        } else {
            // No sheet open: leave the screen
            fragment.findNavController().popBackStack()
        }
    }
}
