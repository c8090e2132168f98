package app.mealdetail.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.shared.firebase.data.FriendListItem

@Composable
private fun FriendListHeaderItem(content: UserData, onFriendClick: (FriendListItem) -> Unit) {
    // The cast throws if content is not LoadedUserData, so callers must pass loaded data.
    val loadedContent = content as LoadedUserData
    val profile = loadedContent.profile
    val friends = loadedContent.friends
    // Applies 16dp of horizontal padding and 24dp of top padding around the header.
    Box(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp)) {
        ConnectMainContent(
            profile.name,
            profile.avatarUrl,
            friends.items
        ) { friend -> onFriendClick(friend) }
    }
}
