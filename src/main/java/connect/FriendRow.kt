/*
 * Lays out a full-width row with a round avatar, a fixed gap and the friend's name, all centred
 * vertically. The clickable modifier sits on the row itself, so a tap anywhere on it, not only on
 * the name, calls onFriendClick.
 */
package connect

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendsListMember

/**
 * One connection: the friend's avatar and name; a tap opens the friend.
 */
@Composable
internal fun FriendRow(
    friendMember: FriendsListMember,
    friendName: String,
    onFriendClick: () -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onFriendClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            rememberImagePainter(friendMember.avatarUrl ?: R.drawable.ic_profile_avatar_placeholder) {
                placeholder(R.drawable.ic_profile_avatar_placeholder)
                error(R.drawable.ic_profile_avatar_placeholder)
                transformations(CircleCropTransformation())
            },
            contentDescription = null,
            modifier = Modifier.size(48.dp).clip(CircleShape),
        )
        Spacer(Modifier.size(12.dp))
        Text(friendName, color = AppColors.secondary, style = MaterialTheme.typography.titleMedium)
    }
}
