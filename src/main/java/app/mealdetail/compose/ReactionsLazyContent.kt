/*
 * Builds a comment thread's lazy list: a header, the comment row, the reply count, one row per
 * paged comment, and a closing item.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.melmevio.shared.firebase.data.Reaction
import app.model.Comment

class ReactionsLazyContent(
    private val items: LazyPagingItems<Comment>,
    private val state: UiStateBase,
    private val onItemClick: (Comment) -> Unit,
    private val index: Int,
    private val onExpandChange: (Comment, Boolean) -> Unit,
    private val reactionsState: State<List<Reaction>>
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.item { CommentHeaderItem(state, onItemClick, index) }
        // The thread's comment with its heart, then the number of replies.
        p1.item {
            CommentRowItem(state, onExpandChange)
        }
        p1.item { ReplyCountItem(state) }
        // Reading items[i] through LazyPagingItems also marks that index as accessed, which lets
        // more pages load; a placeholder not yet loaded comes back as null.
        p1.items(items.itemCount) { i ->
            CommentItemContent(reactionsState, onExpandChange, onItemClick)(this, items[i])
        }
        p1.item(content = MealCommentThreadComposables.itemContent)
    }
}
