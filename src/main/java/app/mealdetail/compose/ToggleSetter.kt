package app.mealdetail.compose

import androidx.compose.runtime.MutableState

/**
 * Stores the new checked value in [checkedState], then passes it on to [onCheckedChange].
 */
class ToggleSetter(
    private val checkedState: MutableState<Boolean>,
    private val onCheckedChange: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The state is written before the callback runs, so the callback sees the new value.
        checkedState.value = checked
        onCheckedChange(checked)
    }
}
