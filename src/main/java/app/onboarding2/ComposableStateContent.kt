/*
 * Renders a button whose click handler is a ResetDialogAction bound to the given state.
 */
package app.onboarding2

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composer

internal class ComposableStateContent(
    private val state: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Keying remember on state reuses one action object across recompositions and builds a new
        // one only when a different state instance arrives.
        val rememberedObject = remember(state) { ResetDialogAction(state) }
        Button(rememberedObject, content = SubscriptionComposables.noButtonContent)
    }
}
