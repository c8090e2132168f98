package app.onboarding2

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    /**
     * This only resets the flag to false. The write recomposes the readers of the state. Always
     * writes false, so repeated calls leave the state false.
     */
    override fun invoke() {
        flagState.value = false
    }
}
