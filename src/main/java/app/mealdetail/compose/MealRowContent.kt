/*
 * Supplies the LazyRow body by adding one item per food entry in the loaded state. Each item is
 * built by CommentItemsBuilder from the entry index, the entry list, the width held as itemSpacing
 * and uiState, together with three click handlers that take the second value of a pair, cast it to
 * FoodEntry and pass it to the matching callback.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.model.FoodEntry
import kotlin.jvm.internal.Lambda

class MealRowContent(
    val uiState: NavButtonHolder,
    val itemSpacing: Float,
    val onTagClick: Function1<FoodEntry, Unit>,
    val onLikeClick: Function1<FoodEntry, Unit>,
    val onShareClick: Function1<FoodEntry, Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // uiState must be a MealDetailLoadedState; any other type makes this cast throw
        // ClassCastException.
        val foodEntries =
            (uiState as MealDetailLoadedState).mealData.foodEntries
        val count = foodEntries.size
        // Builds one row item per food entry, so an empty list gives no items.
        lazyRow.items(count) { index ->
            CommentItemsBuilder(
                index,
                foodEntries,
                itemSpacing,
                uiState,
                { onTagClick(it.second as FoodEntry) },
                { onLikeClick(it.second as FoodEntry) },
                { onShareClick(it.second as FoodEntry) },
            )
        }
    }

}
