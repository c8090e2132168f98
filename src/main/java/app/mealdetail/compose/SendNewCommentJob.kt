/*
 * Builds a coroutine that posts a comment on the loaded meal entry if the user is premium.
 * Otherwise it emits ShowAction through the view model's selected comment flow.
 */
package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealCommentViewModel
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.UserType
import app.ui.ShowAction
import kotlinx.coroutines.CoroutineScope

fun SendNewCommentJob(
    viewModel: MealCommentViewModel,
    text: String
): suspend CoroutineScope.() -> Unit = {
    when (val uiState = viewModel.uiState) {
        is MealCommentLoadedState ->
            if (uiState.isPremiumUser) {
                val friendListItem: FriendListItem? = uiState.mealData.friendListItem
                // The comment is sent as UserType.User unless the meal's friend list item gives a
                // friend user type.
                val userType: UserType = friendListItem?.friendUserType ?: UserType.User
                val repository = viewModel.repository
                val userId: String = uiState.mealEntry.userId
                val str: String = uiState.mealEntry.id
                repository.sendNewComment(
                    userId,
                    str,
                    text,
                    userType,
                    null
                )
            } else {
                viewModel.selectedCommentFlow.value = ShowAction
            }
        // The idle state sends nothing.
        IdleState -> Unit
    }
}
