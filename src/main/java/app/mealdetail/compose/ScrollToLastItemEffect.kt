/*
 * Effect body that scrolls the food-entry row to its last index. The scroll is launched in the
 * stored scope rather than the effect's own, so invoke returns at once and does not wait for the
 * animation.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToLastItemEffect(
    val scope: CoroutineScope,
    val scrollState: LazyListState,
    val uiState: NavButtonHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.launch {
            // Bring the last food entry into view
            scrollState.animateScrollToItem(
                (uiState as MealDetailLoadedState).mealData.foodEntries.lastIndex
            )
        }
    }

}
