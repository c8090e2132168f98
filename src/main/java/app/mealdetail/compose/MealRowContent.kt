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
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {
    override fun invoke(lazyRow: LazyListScope) {
        // uiState must be a MealDetailLoadedState here, or the cast throws.
        val foodEntries =
            (uiState as MealDetailLoadedState).mealData.foodEntries
        val count = foodEntries.size
        // Builds one row item per food entry, so an empty list gives no items. Keys come from
        // ItemKeyMapper over the same list.
        lazyRow.items(
            count, null, ItemKeyMapper(NullLambda, foodEntries), composableLambdaInstance(
                -632812321, true,
                CommentItemsBuilder(
                    foodEntries,
                    itemSpacing,
                    uiState,
                    onTagClick,
                    onLikeClick,
                    onShareClick
                )
            )
        )
    }

}
