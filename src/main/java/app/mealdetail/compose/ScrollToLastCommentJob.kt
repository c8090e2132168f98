/*
 * Waits one second, then animates the list to its last item. The count is read after the wait, so
 * 12 items give index 11.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun ScrollToLastCommentJob(
    listState: LazyListState
): suspend CoroutineScope.() -> Unit = {
    delay(1000L)
    val lastItemIndex: Int = listState.layoutInfo.totalItemsCount - 1
    listState.animateScrollToItem(lastItemIndex)
}
