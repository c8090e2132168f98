package app.mealdetail.compose

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class ClickableIconContent(
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) {
    @Composable
    operator fun invoke() {
        IconButton(onClick, content = ComposableSingletons.closeIconLambda)
    }
}
