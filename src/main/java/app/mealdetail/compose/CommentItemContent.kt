package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.melmevio.shared.firebase.data.Reaction
import app.model.Comment
import kotlin.jvm.internal.Lambda

class CommentItemContent(
    val reactionsState: State<List<Reaction>>,
    val onReactionToggle: Function2<Comment, Boolean, Unit>,
    val onItemClick: Function1<Comment, Unit>
) : Lambda<Unit>(4), Function4<LazyItemScope, Comment?, Composer, Int, Unit> {
    override fun invoke(
        lazyItem: LazyItemScope,
        comment: Comment?,
        composer: Composer,
        changed: Int
    ) {
        // A null comment emits nothing for this item.
        if (comment != null) {
            val reactionsStateValue = reactionsState.value
            val reactions = reactionsStateValue
            val avatarUrl = comment.avatarUrl
            val isPrivacyIntact = comment.name
            val array = comment.getTimeAgo()
            val str = comment.text
            val flag = comment.isVerifiedUser()
            // True unless the comment's privacy groups contain "friends".
            val containsAny = !comment.privacyGroupIds.contains("friends")

            // True when any reaction's assignedId matches the entry owner. An empty list gives
            // false.
            val composable = reactions.any { comment.entryOwnerId == it.assignedId }
            CommentCard.Comment(
                null,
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
                ReactionToggleCallback(onReactionToggle, comment),
                null,
                ItemSelectAction2(onItemClick, comment),
                composer,
                0,
                6,
                0x1101
            )
        }
    }

}
