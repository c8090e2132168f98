/*
 * Action that passes the state's value to the callback. The value is read when the action runs,
 * not when it is built.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState

internal class InvokeWithCurrentValueAction(
    private val onValueChange: Function1<Boolean, Unit>,
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onValueChange.invoke(state.value)
    }
}
