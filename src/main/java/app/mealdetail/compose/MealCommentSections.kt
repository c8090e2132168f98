package app.mealdetail.compose

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.Comment
import app.model.FoodEntry
import app.ui.theme.AppColors
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.Reaction
import com.melmevio.shared.firebase.data.ReactionValue
import kotlinx.coroutines.CoroutineScope

// Pieces of the meal comment screen and of the comment thread.

/** The comment screen's title. */
@Composable
fun MealCommentTitle() {
    Text(stringResource(R.string.meal_comments), color = AppColors.contentColor)
}

/** The meal's photos in a row, each with its delete, favorite and path buttons. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun MealEntriesSection(
    uiState: MealCommentUiState,
    onDeleteClick: (FoodEntry) -> Unit,
    onFavoriteClick: (FoodEntry) -> Unit,
    onPathClick: (FoodEntry) -> Unit,
    scope: CoroutineScope,
) {
    val foodEntries = (uiState as MealCommentLoadedState).mealData.foodEntries
    // Screen width less 32dp, the width of one photo
    val width = (LocalConfiguration.current.screenWidthDp - 32).toFloat()
    Spacer(Modifier.height(8.dp))
    LazyRow(
        Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(foodEntries.size) { index ->
            MealItemsLazyContent(foodEntries, width, uiState, onDeleteClick, onFavoriteClick, onPathClick)(this, index)
        }
    }
}

/** The like heart of another user's meal. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun MealActionsSection(uiState: MealCommentUiState, onToggle: (Boolean) -> Unit, changed: Int) {
    val mealData = (uiState as MealCommentLoadedState).mealData
    if (!mealData.isOwnEntry) {
        val userReaction: Reaction? = mealData.userReaction
        val likedState = remember(userReaction) { mutableStateOf(userReaction?.value == ReactionValue.LIKE) }
        val transition = updateTransition(likedState.value, "")
        IconToggleButton(likedState.value, ToggleStateLambda(likedState, onToggle), Modifier.padding(horizontal = 11.dp)) {
            FavoriteHeartButton(transition, likedState.value)()
        }
    }
}

/** The meal's description, when it has one. */
@Composable
internal fun MealStatusSection(uiState: MealCommentUiState) {
    val description = (uiState as MealCommentLoadedState).mealEntry.description
    if (description.isNotBlank()) {
        Text(
            description,
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppColors.secondary,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** A comment of the meal, liked when one of the user's reactions is on it. */
@Composable
internal fun CommentRow(
    comment: Comment,
    reactions: List<Reaction>,
    onReact: (Boolean) -> Unit,
    onLongPress: () -> Unit,
    onCommentClicked: () -> Unit,
) {
    CommentCard.Comment(
        Modifier.padding(horizontal = 8.dp),
        comment.avatarUrl,
        comment.name,
        comment.timeAgo,
        comment.text,
        comment.isVerifiedUser(),
        !comment.privacyGroupIds.contains("friends"),
        reactions.any { comment.id == it.assignedId },
        false,
        comment.replyCount,
        true,
        onReact,
        onLongPress,
        onCommentClicked,
    )
}

/** Holds the place of a comment whose page has not loaded yet. */
@Composable
internal fun CommentRowPlaceholder() {
    Box(Modifier.fillMaxWidth().height(56.dp))
}

/** The signed-in user's avatar in front of the reply field. */
@Composable
internal fun CommentAuthorAvatar(state: UiStateBase) {
    CircleAvatar((state as? MealCommentThreadLoadedState)?.currentUser?.avatarUrl, 32.dp)
}

/** The author of the thread's comment; a tap opens the author. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun CommentHeaderItem(state: UiStateBase, onItemClick: (Comment) -> Unit, changed: Int) {
    val comment = (state as MealCommentThreadLoadedState).comment
    Box(Modifier.padding(horizontal = 8.dp).padding(top = 8.dp)) {
        ProfileRow(comment.name, comment.avatarUrl, comment.timeAgo) { onItemClick(comment) }
    }
}
