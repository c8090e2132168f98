package app.mealdetail.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.jvm.internal.Lambda

class HeightDpSetter(
    val heightDp: MutableState<Int>
) : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {
    /**
     * Overwrites heightDp on every call with the latest height of it.size.
     */
    override fun invoke(it: LayoutCoordinates) {
        heightDp.value = it.size.height
    }
}
