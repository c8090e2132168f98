package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.melmevio.shared.firebase.data.Reaction
import app.model.Comment
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier

class CommentItemContent(
    val reactionsState: State<List<Reaction>>,
    val onReactionToggle: Function2<Comment, Boolean, Unit>,
    val onItemClick: Function1<Comment, Unit>
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, comment: Comment?) {
        // A null comment emits nothing for this item.
        if (comment != null) {
            val reactions = reactionsState.value
            // True unless the comment's privacy groups contain "friends".
            val containsAny = !comment.privacyGroupIds.contains("friends")
            // True when any reaction's assignedId matches the entry owner. An empty list gives
            // false.
            val liked = reactions.any { comment.entryOwnerId == it.assignedId }
            CommentCard.Comment(
                Modifier,
                comment.avatarUrl,
                comment.name,
                comment.timeAgo,
                comment.text,
                comment.isVerifiedUser(),
                containsAny,
                liked,
                false,
                comment.privateReplyCount + comment.flagCount,
                false,
                { liked -> onReactionToggle(comment, liked) },
                null,
                ItemSelectAction2(onItemClick, comment),
            )
        }
    }

}
