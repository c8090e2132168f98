/*
 * Renders the chart selection screen as Compose content for ChartSelectorFragment. On each
 * composition it reads the view model's current UI state and draws nothing unless that state is
 * ChartsLoadedEditable. In that case it keeps one remembered selection state, seeded from the
 * enabled chart names, and gives that same object to both the fragment button's ClickHandler and
 * ChartSelectionList. The list therefore edits the same selection that the button handler
 * receives. The view model's date, range, duration and fasting formatters are passed to the list
 * as function references.
 */
package com.melmevio.android.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.profile.ChartsLoadedEditable
import app.profile.ProfileChartsContent
import app.ui.listeners.ClickHandler
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Lambda

internal class ChartSelectorContentLambda(
    private val fragment: ChartSelectorFragment,
) {

    @Composable
    operator fun invoke() {
        // The system UI controller is remembered, so recompositions reuse the same instance.
        val sheetState = rememberSystemUiController()
        // The effect block is remembered and rebuilt only when sheetState changes
        LaunchedEffect(Unit) {
            sheetState.setStatusBarColor(Color.Transparent, darkIcons = true)
        }
        val value = ChartSelectorFragment.viewModelOf(fragment).uiState.value
        // Any other state type, such as one still loading, leaves this composable empty.
        if (value is ChartsLoadedEditable) {
            // The selection state is created once and kept across recompositions
            val enabledCharts = remember { mutableStateOf(value.enabledChartsNames) }
            val binding = this.fragment.viewBinding
            (binding.button as MaterialButton).setOnClickListener(ClickHandler(this.fragment, enabledCharts))
            ProfileChartsContent.ChartSelectionList(
                value,
                ChartSelectorFragment.viewModelOf(fragment)::formatSelectedDate,
                ChartSelectorFragment.viewModelOf(fragment)::formatSelectedDateRange,
                ChartSelectorFragment.viewModelOf(fragment)::formatDuration,
                ChartSelectorFragment.viewModelOf(fragment)::formatFasting,
                enabledCharts,
            )
        }
    }
}
