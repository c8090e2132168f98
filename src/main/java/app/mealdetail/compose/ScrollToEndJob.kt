/*
 * Builds a suspend block that, once launched, waits one second and then jumps without animation to
 * the list's last item.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun createScrollToEndJob(pagerState: LazyListState): suspend CoroutineScope.() -> Unit {
    val job: suspend CoroutineScope.() -> Unit = {

        delay(1000)

        val scrollStartIndex = pagerState.layoutInfo.totalItemsCount - 1

        pagerState.scrollToItem(scrollStartIndex)
    }

    return job
}
