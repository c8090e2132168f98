/*
 * Handles a Boolean change by writing it into the expanded state first and then reporting the same
 * value, together with the comment from state, to onExpandChanged.
 */
package app.mealdetail.compose

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import model.MealComment

class ExpandStateSetter(
    val expanded: MutableState<Boolean>,
    val onExpandChanged: (MealComment, Boolean) -> Unit,
    val state: UiStateBase
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        this.expanded.value = value
        // The cast requires state to be a CommentItemState; any other UiStateBase throws
        // ClassCastException.
        this.onExpandChanged((this.state as CommentItemState).comment, value)
    }
}
