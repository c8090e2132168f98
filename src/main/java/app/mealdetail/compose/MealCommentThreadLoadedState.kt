package app.mealdetail.compose

import app.meal.model.UserData
import app.model.Comment
import base.UiEvent
import com.melmevio.shared.firebase.data.Reaction

/**
 * The comment thread once its comment has loaded: the comment, the signed-in user, that user's
 * reaction to the comment, whether the user is premium and the event waiting to be handled.
 */
data class MealCommentThreadLoadedState(
    val comment: Comment,
    val currentUser: UserData?,
    val commentReaction: Reaction?,
    val isPremium: Boolean,
    val event: UiEvent?,
) : UiStateBase()
