/*
 * Renders one meal item row of a lazy list, picked by index from a list of string and FoodEntry
 * pairs.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.model.FoodEntry

class MealItemsLazyContent(
    private val list: List<Pair<String, FoodEntry>>,
    private val spacing: Float,
    private val state: MealCommentUiState,
    private val onPairClick: (FoodEntry) -> Unit,
    private val onPairSecondClick: (FoodEntry) -> Unit,
    private val onPairSelect: (FoodEntry) -> Unit,
) {

    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        val item = list[p2]
        // The state must be a MealItemsLoadedState, or this cast throws. The row is editable only
        // when isOwnEntry and isEditable are both true, so either flag being false gives a
        // read-only row.
        val data = (state as MealItemsLoadedState).mealData
        MealItem(
            spacing,
            item,
            data.isOwnEntry && data.isEditable,
            PairSecondClickAction(onPairClick, item),
            PairSecondClickAction2(onPairSecondClick, item),
            PairSecondSelectAction(onPairSelect, item),
        )
    }
}
