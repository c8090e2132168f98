/*
 * Renders one entry of items as a MealItem. Editing is offered only when the loaded meal is
 * editable and its QAs are visible.
 */
package app.mealdetail.compose

import androidx.compose.runtime.Composable
import app.model.FoodEntry

@Composable
internal fun CommentItemsBuilder(
    index: Int,
    items: List<Pair<*, *>>,
    padding: Float,
    state: NavButtonHolder,
    onLike: (Pair<*, *>) -> Unit,
    onReply: (Pair<*, *>) -> Unit,
    onDelete: (Pair<*, *>) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    val item = items[index] as Pair<String, FoodEntry>
    val mealData = (state as MealDetailLoadedState).mealData
    MealItem(
        aspectRatio = padding,
        item = item,
        isEditable = mealData.isEditable && mealData.isQAsVisible,
        onDeletePressed = { onLike(item) },
        onFavoritePressed = { onReply(item) },
        onPathChangePressed = { onDelete(item) }
    )
}
