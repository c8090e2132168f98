package app.mealdetail.compose

import kotlinx.coroutines.delay

/** Waits a second, then scrolls the comment list to its last item. */
suspend fun loadMealCommentThread(pagerState: t0.o0_2) {
    delay(1000)
    // If g().d() is 0, lastIndex is -1 and is still passed to d.
    val lastIndex = pagerState.g().d() - 1
    pagerState.d(lastIndex)
}
