/*
 * Plays a swipe hint on a list: after waiting for offsetEntry to settle, it jumps to item 2 and
 * scrolls back by a computed pixel amount.
 */
package app.mealdetail.compose

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.delay
import state.OffsetProvider

internal suspend fun swipeHintAnimation(
    offsetEntry: OffsetProvider.Entry,
    heightState: MutableState<Int>,
    layoutMeasure: LayoutCoordinates,
    swipeState: LazyListState,
) {
    delay(200L)
    while (offsetEntry.isInProgress) {
        delay(100L)
    }
    // For example, a height of 1200, an entry size of 200 and a layout height of 800 give 200,
    // which is scrolled back as -200px.
    val scrollAmount = (heightState.value - offsetEntry.size) - layoutMeasure.size.height
    if (swipeState.isScrollInProgress) return
    swipeState.animateScrollToItem(2)
    swipeState.animateScrollBy(-scrollAmount.toFloat())
}
