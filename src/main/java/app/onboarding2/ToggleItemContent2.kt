package app.onboarding2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.buttons.PrimaryButtonDefaults

internal class ToggleItemContent(
    private val onValueChange: Function1<Boolean, Unit>,
    private val state: MutableState<Boolean>,
    changedFlags: Int,
    private val dialogVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val elevation = PrimaryButtonDefaults.elevation()
        val colors = PrimaryButtonDefaults.colors()
        val shape = PrimaryButtonDefaults.shape()
        val contentPadding = PrimaryButtonDefaults.contentPadding
        // The checked flag comes from dialogVisible, while the click action captures state.
        val checked = ToggleStateDriver.isAccepted(dialogVisible)
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).heightIn(min = 44.dp)
        // A new ToggleClickAction is built only when onValueChange or state changes. Otherwise the
        // previously built action is kept.
        val onClick = remember(onValueChange, state) {
            ToggleClickAction(
                onValueChange,
                state
            )
        }
        Button(
            onClick,
            rowModifier,
            enabled = checked,
            elevation = elevation,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
            content = ToggleItemComposables.buttonContent,
        )
    }
}
