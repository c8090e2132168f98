/*
 * Renders one lazy-list row: a full-width, horizontally padded, rounded card that holds
 * ToggleItemBody, with the enabled and checked states, the change callback and the index passed
 * straight through.
 */
package app.onboarding2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.update.WebContentHost

/** Card around [ToggleItemBody], shown as a lazy list item. */
internal class ToggleItemContent(
    private val enabledState: MutableState<Boolean>,
    private val checkedState: MutableState<Boolean>,
    private val onValueChange: (String) -> Unit,
    private val index: Int,
) {

    /**
     * Takes itemScope so an instance fits a LazyItemScope item slot; the body does not read it.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        // The 12 is a percentage of the shorter side, not dp, so the corner radius grows with the
        // card's size.
        val shape = RoundedCornerShape(12)
        // Elevation 0 keeps the card flat against the list with no shadow.
        WebContentHost.Card(
            modifier,
            shape,
            AppColors.onBackground,
            elevation = 0,
        ) {
            ToggleItemBody(
                enabledState = enabledState,
                checkedState = checkedState,
                onValueChange = onValueChange,
                index = index,
            )
        }
    }
}
