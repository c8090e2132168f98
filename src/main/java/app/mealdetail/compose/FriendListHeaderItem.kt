package app.mealdetail.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.shared.firebase.data.FriendListItem

@Composable
internal fun FriendListHeaderItem(content: NavButtonHolder, onFriendClick: (FriendListItem) -> Unit) {
    // The cast throws if content is not MealDetailLoadedState, so callers must pass loaded data.
    val loadedContent = content as MealDetailLoadedState
    val profile = loadedContent.userData
    val mealData = loadedContent.mealData
    // Applies 16dp of horizontal padding and 24dp of top padding around the header.
    Box(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp)) {
        // The owner's name and avatar with the meal's time; a tap opens the owner when the meal
        // has a friend item.
        ProfileRow(
            profile.name,
            profile.avatarUrl,
            mealData.title
        ) { mealData.friendListItem?.let(onFriendClick) }
    }
}
