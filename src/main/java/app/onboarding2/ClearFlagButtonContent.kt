package app.onboarding2

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ClearFlagButtonContent(
    private val state: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // A new ClearFlagAction is built only when state changes. Otherwise the earlier action is
        // reused.
        val onClick = remember(state) { ClearFlagAction(state) }
        Button(onClick, content = SubscriptionComposables.closeButtonContent)
    }
}
