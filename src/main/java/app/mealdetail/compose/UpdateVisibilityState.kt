package app.mealdetail.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class UpdateVisibilityState(
    @JvmField val expandedState: Ref.ObjectRef<MutableState<Boolean>>,
    @JvmField val clearedState: Ref.ObjectRef<MutableState<Boolean>>
) : Lambda<Unit>(1), Function1<FocusState, Unit> {

    override fun invoke(it: FocusState) {
        val layoutCoordinates = it
        // Expanded mirrors isFocused on every call. Cleared only ever becomes true here and is never
        // reset.
        this.expandedState.element.value = layoutCoordinates.isFocused
        if (!layoutCoordinates.isFocused) {
            this.clearedState.element.value = true
        }
    }
}
