package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import insets.SystemInsets
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds a layout callback that scrolls to pageIndexState only while enabled, the insets are
 * visible and the trigger flag is set.
 */
public fun VisibilityTrackingLambda(
    isEnabledState: Ref.ObjectRef<MutableState<Boolean>>,
    insetsType: SystemInsets.Type,
    hasTriggeredState: Ref.ObjectRef<MutableState<Boolean>>,
    coroutineScope: CoroutineScope,
    pageIndexState: MutableState<Int>,
    scrollState: LazyListState
): (LayoutCoordinates) -> Unit = { coordinates ->
    if (isEnabledState.element.value && insetsType.isVisible && hasTriggeredState.element.value) {
        // Clearing the flag before launching means later layout passes start no further scroll
        // until the flag is set again.
        hasTriggeredState.element.value = false
        coroutineScope.launch {
            scrollState.animateScrollToItem(pageIndexState.value)
        }
    }
}
