package app.mealdetail.compose

import com.melmevio.shared.firebase.data.PathType
import model.MealComment
import model.PathInfo
import model.ReactionGroup
import model.ReactionOption

// The names under which the comment, reaction and path rows read the comment, question and photo
// models.

/** The author's avatar. */
val MealComment.groupId: String? get() = avatarUrl

val MealComment.userName: String get() = name

fun MealComment.timeAgo(): String = timeAgo

/** Whether the author is verified. */
fun MealComment.isOwnerPage(): Boolean = isVerifiedUser()

val MealComment.visibility: List<String> get() = privacyGroupIds

/** The id under which the comment data source keeps the comment (see MealDetailComposeInteractor). */
val MealComment.id: String get() = timeAgoText

val MealComment.reactionCount: Int get() = flagCount

val ReactionGroup.groupId: String get() = id

val ReactionGroup.groupName: String get() = title

val ReactionGroup.options: List<ReactionOption> get() = elements

val ReactionOption.optionId: String get() = id

val ReactionOption.optionName: String get() = name

val PathInfo.status: PathType get() = pathType
