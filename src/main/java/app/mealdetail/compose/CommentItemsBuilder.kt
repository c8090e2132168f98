package app.mealdetail.compose

import androidx.compose.runtime.Composable

@Composable
private fun CommentItemsBuilder(
    index: Int,
    items: List<Pair<*, *>>,
    padding: Float,
    state: NavButtonHolder,
    onLike: (Pair<*, *>) -> Unit,
    onReply: (Pair<*, *>) -> Unit,
    onDelete: (Pair<*, *>) -> Unit
) {
    val item = items[index]
    // state must be MealDetailLoadedState; otherwise this cast throws ClassCastException.
    val mealEntry = (state as MealDetailLoadedState).mealEntry
    MealItem(
        mainPaddingValues = padding,
        context = item,
        showQAOptions = mealEntry.isEditable && mealEntry.isQAsVisible,
        onLike = { onLike(item) },
        onReply = { onReply(item) },
        onDelete = { onDelete(item) }
    )
}
