package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

/** Waits a second, then scrolls the comment list to its last item. */
suspend fun loadMealCommentThread(pagerState: LazyListState) {
    delay(1000)
    // With no items, lastIndex is -1 and is still passed to scrollToItem.
    val lastIndex = pagerState.layoutInfo.totalItemsCount - 1
    pagerState.scrollToItem(lastIndex)
}
