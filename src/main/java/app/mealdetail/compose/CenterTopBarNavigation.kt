package app.mealdetail.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/** Top bar action: shows the icon button only while the loaded state is editable. */
internal class CenterTopBarNavigation(
    private val navButton: NavButtonHolder,
    private val onNavClick: () -> Unit,
    private val changed: Int,
) {

    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Any holder other than MealDetailLoadedState counts as not editable, so no button appears
        // before loading finishes.
        val holder = navButton as? MealDetailLoadedState
        if (holder?.isEditable == true) {
            IconButton(
                onClick = onNavClick,
                content = MealDetailComposables2.moreIconLambda,
            )
        }
    }
}
