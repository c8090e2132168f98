/*
 * Waits one second, then animates to the last item, counting the items only after the wait.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

suspend fun scrollToLatestComment(listState: LazyListState) {
    delay(1000)
    listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1)
}
