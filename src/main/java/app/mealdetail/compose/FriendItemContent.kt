/*
 * Shows the loaded user's name and avatar with the meal title in a ProfileRow. A click hands the
 * meal's friend list item to onClick.
 */
package app.mealdetail.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.shared.firebase.data.FriendListItem

@Composable
internal fun FriendItemContent(state: MealCommentUiState, onClick: (FriendListItem) -> Unit) {
    val loadedState = state as MealCommentLoadedState
    val userData = loadedState.userData
    val mealData = loadedState.mealData
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
    ) {
        ProfileRow(
            userData.name,
            userData.avatarUrl,
            mealData.title
        ) {
            // With no friend list item, the click does nothing.
            mealData.friendListItem?.let(onClick)
        }
    }
}
