package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Renders the row for one index into list. The click and select callbacks are bound to that row's
 * pair.
 */
class MealItemsLazyContent(
    private val list: List<Pair<*, *>>,
    private val spacing: Float,
    private val state: MealCommentUiState,
    private val onPairClick: (Any?) -> Any?,
    private val onPairSecondClick: (Any?) -> Any?,
    private val onPairSelect: (Any?) -> Any?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        var changed = p4
        // When the caller has not stated whether the scope or index changed, the composer is asked
        // and its answer is recorded in changed.
        if (changed and 14 == 0) {
            changed = changed or if (p3.changed(p1)) 4 else 2
        }
        if (changed and 112 == 0) {
            changed = changed or if (p3.changed(p2)) 32 else 16
        }
        // Skips the item when its arguments are unchanged
        if (!p3.skipping || changed and 731 != 146) {
            val item = list[p2]
            // State must be MealItemsLoadedState, or this cast throws.
            val data = (state as MealItemsLoadedState).mealData
            // Rows are editable only when the entry is the user's own and is also editable.
            MealItem(
                spacing,
                item,
                data.isOwnEntry && data.isEditable,
                PairSecondClickAction(onPairClick, item),
                PairSecondClickAction2(onPairSecondClick, item),
                PairSecondSelectAction(onPairSelect, item),
                p3,
                64
            )
        } else {
            p3.skipToGroupEnd()
        }
    }
}
