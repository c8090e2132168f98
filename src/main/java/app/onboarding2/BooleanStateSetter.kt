/*
 * Adapts a MutableState<Boolean> into a (Boolean) -> Unit callback that writes each value it
 * receives.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val state: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(value: Boolean) {
        state.value = value
    }
}
