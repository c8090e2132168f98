/*
 * Renders one comment row in a lazy list and draws nothing when the comment is null. It reads the
 * current reactions list and passes the comment's fields, plus flags derived from the comment and
 * that list, to CommentCard.Comment. The two callbacks given at construction are bound to the
 * comment before they are handed on: the reaction one through a lambda and the click one through
 * ItemSelectAction2.
 */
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
        if (comment != null) {
            // Reading the State's value during composition subscribes this item, so a new
            // reactions list recomposes it.
            val reactionsStateValue = reactionsState.value
            val reactions = reactionsStateValue
            val avatarUrl = comment.avatarUrl
            val isPrivacyIntact = comment.name
            val array = comment.timeAgo
            val str = comment.text
            val flag = comment.isVerifiedUser()
            // Example: privacyGroupIds of ["public"] gives true, and ["friends", "public"] gives
            // false.
            val containsAny = !comment.privacyGroupIds.contains("friends")

            // True when any reaction's assignedId matches this comment's id. An empty list gives
            // false.
            val composable = reactions.any { comment.timeAgoText == it.assignedId }
            // The count argument is privateReplyCount plus flagCount, so 2 and 1 give 3; the liked
            // flag from the card goes back to onReactionToggle together with this comment.
            CommentCard.Comment(
                Modifier,
                avatarUrl,
                isPrivacyIntact,
                array,
                str,
                flag,
                containsAny,
                composable,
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
