/*
 * Item content for a comment list: for each non-null comment it draws a CommentCard with group,
 * author, age, text and counts, followed by one more call. The reactions state decides the liked
 * flag. The three callbacks are each bound to the comment through small action classes, so the
 * card's handlers need no arguments.
 */
package app.mealdetail.compose

import com.melmevio.shared.firebase.data.Reaction
import kotlin.jvm.internal.Lambda
import model.MealComment

class ReactionCommentItems(
    val reactions: f1.h2_2<List<Reaction>>,
    val onToggleReaction: (MealComment, Boolean) -> Unit,
    val onReply: (MealComment) -> Unit,
    val onDelete: (MealComment) -> Unit
) : Lambda<Unit>(4), Function4<t0.f_2, MealComment?, f1.g_2, Int, Unit> {
    override fun invoke(items: t0.f_2, comment: MealComment?, composer: f1.g_2, index: Int) {
        // Null entries render nothing at all, including the call that follows the card.
        if (comment != null) {
            // The seventh argument is true unless visibility contains "friends". The count is
            // reactions plus replies, so 3 reactions and 2 replies pass 5.
            CommentCard.Comment(
                vc.a_2.w(r1.j_2.a_2.A, 8f, 0.0f, 2),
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
                composer,
                6,
                6,
                256
            )
            cf.d_2.f(s0.t1_2.j(r1.j_2.a_2.A, 8f), composer, 6)
        }
    }
}
