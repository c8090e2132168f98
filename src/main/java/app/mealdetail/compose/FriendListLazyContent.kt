/*
 * Fills the meal detail screen's lazy list in a fixed order: friend header, meal header, comment
 * thread, comment input, actions, one row per filtered QA, and a closing action button. The shared
 * state and each callback are held as fields and handed to the matching item composable.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.google.accompanist.insets.WindowInsets
import com.melmevio.shared.firebase.data.FriendListItem
import app.model.FoodEntry
import kotlinx.coroutines.CoroutineScope

class FriendListLazyContent(
    private val state: NavButtonHolder,
    private val onFriendClick: (FriendListItem) -> Unit,
    private val onFriendActionOne: (FoodEntry) -> Unit,
    private val onFriendActionTwo: (FoodEntry) -> Unit,
    private val onFriendActionThree: (FoodEntry) -> Unit,
    private val scope: CoroutineScope,
    private val onCommentsExpand: (Boolean) -> Unit,
    private val commentCount: Int,
    private val onCommentsClick: () -> Unit,
    private val keyboard: SoftwareKeyboardController?,
    private val onNoteChanged: (String) -> Unit,
    private val flags: Int,
    private val insets: WindowInsets.Type,
    private val expandedState: MutableState<Int>,
    private val listState: LazyListState,
    private val onCustomize: () -> Unit,
    private val onReactionToggle: (String, String, String, String, Boolean) -> Unit,
    private val onClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item { FriendListHeaderItem(state, onFriendClick) }
        p1.item { MealDetailsHeaderItem(state, onFriendActionOne, onFriendActionTwo, onFriendActionThree, scope)(this) }
        p1.item { MealCommentThreadItem(state, onCommentsExpand, commentCount, onCommentsClick)(this) }
        p1.item { MealCommentContent(state, keyboard, onNoteChanged, flags, insets, scope, expandedState, listState)(this) }
        p1.item { MealActionsItem(state, onCustomize, flags)(this) }
        // The state must be a MealDetailLoadedState here, or this cast throws ClassCastException;
        // the filteredQAs list read from it sets the number of rows.
        val qas = (state as MealDetailLoadedState).mealData.filteredQAs
        // With key null the rows are keyed by position, so the index passed to each row runs from
        // 0 to qas.size minus one; for three QAs that is 0, 1 and 2.
        p1.items(
            count = qas.size,
            key = null,
            contentType = ListItemMapper(NullLambda, qas),
        ) { index ->
            ReactionItemsContent(qas, state, onReactionToggle)(this, index)
        }
        p1.item { ActionButtonItem(state, onClick) }
    }
}
