/*
 * Shows the meal detail screen's bottom action bar inside a column. Its two plus buttons use state
 * actions built from the fragment, and its date-edit button works through the fragment's view
 * model.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowChangeDateDialog
import ui.BottomActionBar
import app.mealdetail.compose.MealDetailLoadedState

@Composable
fun ColumnScope.MealDetailSheetContent(mealDetailComposeFragment: MealDetailFragment) {
    BottomActionBar(
        onTopPlusClicked = SetIdleStateAction(mealDetailComposeFragment),
        onBottomPlusClicked = SetDefaultStateAction(mealDetailComposeFragment),
        onEditDateClick = {
            with(mealDetailComposeFragment.viewModel) {
                if (uiState is MealDetailLoadedState) {
                    with((uiState as MealDetailLoadedState).mealEntry) {
                        if (this != null) {
                            // Setting pendingDialog feeds the view model's combined flow, so the
                            // change-date event appears in uiState. It is set only when the screen
                            // is loaded and a meal entry exists.
                            pendingDialog.value = ShowChangeDateDialog(timeStamp, creationTime)
                        }
                    }
                }
            }
        },
    )
}
