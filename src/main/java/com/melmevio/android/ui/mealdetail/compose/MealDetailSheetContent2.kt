/*
 * Composes the meal detail screen under a modal bottom sheet that starts hidden. The sheet state,
 * scaffold state and coroutine scope are remembered here and shared: the back handler uses the
 * sheet state and scope, while the event handler and the screen content both receive the same
 * scaffold state.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.activity.compose.BackHandler
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import app.mealdetail.compose.MealDetailLoadedState

class MealDetailSheetContent2(private val fragment: MealDetailFragment) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )
        val scaffoldState = rememberScaffoldState()
        val scope = rememberCoroutineScope()

        // Back hides an open sheet first and leaves the screen only when no sheet is visible.
        BackHandler(onBack = SheetToggleAction(sheetState, scope, fragment))

        val event = (fragment.viewModel.uiState as? MealDetailLoadedState)?.event
        if (event != null) {
            // Keyed on the event, so it is not rerun while the same event stays in the state.
            LaunchedEffect(event) {
                MealDetailEventHandler(fragment, sheetState, scaffoldState, event)()
            }
        }

        ModalBottomSheetLayout(
            sheetContent = { MealDetailSheetContent(fragment) },
            sheetState = sheetState,
        ) {
            MealDetailScreenContent(fragment, scaffoldState)()
        }

    }
}
