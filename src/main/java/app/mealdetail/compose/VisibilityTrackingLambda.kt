/*
 * Builds a layout callback that, once armed, scrolls a lazy list to a stored page index when the
 * given insets are visible.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.accompanist.insets.WindowInsets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public fun VisibilityTrackingLambda(
    isEnabledState: MutableState<Boolean>,
    insetsType: WindowInsets.Type,
    hasTriggeredState: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    pageIndexState: MutableState<Int>,
    scrollState: LazyListState
): (LayoutCoordinates) -> Unit = { coordinates ->
    if (isEnabledState.value && insetsType.isVisible && hasTriggeredState.value) {
        // Cleared before launching so that later layout passes don't start another scroll until
        // the flag is set again.
        hasTriggeredState.value = false
        coroutineScope.launch {
            scrollState.animateScrollToItem(pageIndexState.value)
        }
    }
}
