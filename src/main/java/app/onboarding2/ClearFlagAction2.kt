package app.onboarding2

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Always writes false, so repeated calls leave the state false.
     */
    override fun invoke() {
        state.value = false
    }
}
