/*
 * Lays out one like button for a comment thread in a padded ConstraintLayout. Each toggle goes,
 * with the thread's comment, to onExpandChange.
 */
package app.mealdetail.compose

import kotlin.coroutines.Continuation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.model.Comment

@Composable
internal fun CommentRowItem(
    state: UiStateBase,
    onExpandChange: (Comment, Boolean) -> Unit
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 8.dp, top = 8.dp, bottom = 16.dp)
    ConstraintLayout(modifier = modifier) {
        // The heart hands its new value, with the thread's comment, to onExpandChange.
        val onToggle: suspend (Boolean) -> Unit = { liked ->
            onExpandChange((state as MealCommentThreadLoadedState).comment, liked)
        }
        // At runtime a suspend (Boolean) -> Unit takes a Boolean plus a Continuation, which is why
        // this unchecked cast lines up. The state cast inside onToggle runs only on a toggle.
        @Suppress("UNCHECKED_CAST")
        FavoriteButtonLambda(this, 0, {}, state, onToggle as Function2<Boolean, Continuation<Unit>, Any>, 0)()
    }
}
