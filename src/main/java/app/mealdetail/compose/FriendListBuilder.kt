/*
 * Builds the lazy list content for the meal detail screen and returns it as a LazyListScope
 * lambda. Four header sections render from uiState, followed by a comments heading, one row per
 * paged comment and a trailing spacer. The order of the item calls sets the list indices, so
 * comment rows begin at index 5, after the five fixed items.
 */
package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.model.Comment
import app.model.FoodEntry
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.CoroutineScope

internal fun createFriendListBuilder(
    commentPagingItems: LazyPagingItems<Comment>,
    uiState: MealCommentUiState,
    onFriendClick: (FriendListItem) -> Unit,
    onEditClick: (FoodEntry) -> Unit,
    onDeleteClick: (FoodEntry) -> Unit,
    onReportClick: (FoodEntry) -> Unit,
    scope: CoroutineScope,
    onToggle: (Boolean) -> Unit,
    selectedIndex: Int,
    commentReactions: State<List<Reaction>>,
    onCommentReact: (Comment, Boolean) -> Unit,
    onCommentLongPress: (Comment) -> Unit,
    onCommentClick: (Comment) -> Unit
    ): LazyListScope.() -> Unit {
    val builder: LazyListScope.() -> Unit = {

        item {

            FriendItemContent(uiState, onFriendClick)
        }

        item {
            MealEntriesSection(uiState, onEditClick, onDeleteClick, onReportClick, scope)
        }

        item {

            MealActionsSection(uiState, onToggle, selectedIndex)
        }

        item {
            MealStatusSection(uiState)
        }

        item(content = MealDetailComposables.commentsItem)

        items(commentPagingItems.itemCount) { index ->
            val comment = commentPagingItems[index]
            // A null slot is a comment that has not loaded yet, and it is drawn as a placeholder
            // row.
            if (comment != null) {
                CommentRow(
                    comment = comment,
                    reactions = commentReactions.value,
                    onReact = { liked -> onCommentReact(comment, liked) },
                    onLongPress = { onCommentLongPress(comment) },
                    onCommentClicked = { onCommentClick(comment) }
                )
            } else {
                CommentRowPlaceholder()
            }
        }

        item(content = MealDetailComposables.spacerItem)
    }
    return builder
}
