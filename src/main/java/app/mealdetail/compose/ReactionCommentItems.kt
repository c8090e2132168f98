package app.mealdetail.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.shared.firebase.data.Reaction
import kotlin.jvm.internal.Lambda
import model.MealComment

/**
 * Each card's callbacks are bound to its own comment, so the card passes no arguments back.
 */
class ReactionCommentItems(
    val reactions: State<List<Reaction>>,
    val onToggleReaction: (MealComment, Boolean) -> Unit,
    val onReply: (MealComment) -> Unit,
    val onDelete: (MealComment) -> Unit
) {
    @Composable
    operator fun invoke(items: LazyItemScope, comment: MealComment?) {
        // A null comment renders nothing, not even the spacer.
        if (comment != null) {
            // The flag after isOwnerPage is true when visibility lacks "friends". The count adds
            // reactions and replies, so 3 and 2 give 5.
            CommentCard.Comment(
                Modifier.padding(horizontal = 8.dp),
                comment.groupId,
                comment.userName,
                comment.timeAgo(),
                comment.text,
                comment.isOwnerPage(),
                !comment.visibility.contains("friends"),
                // Liked when one of the reactions is assigned to this comment
                reactions.value.any { comment.id == it.assignedId },
                false,
                comment.reactionCount + comment.replyCount,
                true,
                CommentBooleanAction(onToggleReaction, comment),
                FriendClickAction(onReply, comment),
                CommentCallbackAction(onDelete, comment),
            )
            // An 8-unit spacer follows each card.
            Spacer(Modifier.height(8.dp))
        }
    }
}
