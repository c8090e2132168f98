package app.onboarding2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButtonDefaults

internal class ToggleItemContent2(
    private val onValueChange: Function1<Boolean, Unit>,
    private val state: MutableState<Boolean>,
    changedFlags: Int,
    private val dialogVisible: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        val elevation = AppButtonDefaults.elevation()
        val colors = AppButtonDefaults.colors()
        val shape = AppButtonDefaults.shape()
        val contentPadding = AppButtonDefaults.ContentPadding
        // The checked flag comes from dialogVisible, while the click action captures state.
        val checked = dialogVisible.value
        val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).heightIn(min = 44.dp)
        // A new InvokeWithFlagAction is built only when onValueChange or state changes. Otherwise
        // the previously built action is kept.
        val onClick = remember(onValueChange, state) {
            InvokeWithFlagAction(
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
            content = OnboardingSingletons2.subscribeButtonLambda,
        )
    }
}
