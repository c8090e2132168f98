/*
 * Adapts a no-argument callback into onValueChange, passing the flag's value as read at call time.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState

internal class InvokeWithFlagAction(
    private val onValueChange: (Boolean) -> Unit,
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onValueChange(flagState.value)
    }
}
