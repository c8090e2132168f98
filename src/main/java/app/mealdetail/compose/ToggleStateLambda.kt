/*
 * Stores the new checked value in the held state first, then passes the same value to the
 * callback.
 */
package app.mealdetail.compose

import androidx.compose.runtime.MutableState

class ToggleStateLambda(
    private val checkedState: MutableState<Boolean>,
    private val onCheckedChange: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        checkedState.value = value
        onCheckedChange(value)
    }
}
