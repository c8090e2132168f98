/*
 * Draws a friend's avatar as a 48dp circular image with a 3dp error-coloured border and a 2dp
 * shadow, loaded through Coil. The URL of the entry's first member is the request data. The
 * placeholder drawable stands in when there is no URL, while loading and on error.
 * FriendsItemComparator is passed as the execute callback.
 */
package app.friends.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendListEntry
import com.melmevio.shared.firebase.data.FriendListItem
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class FriendAvatarWithComparator(
    private val friendEntry: FriendListEntry
) {
    @Composable
    operator fun invoke() {
        // Throws ClassCastException unless the entry is a FriendListItem; an empty member list or
        // a null URL falls back to the placeholder resource id.
        val model = (friendEntry as FriendListItem).friendListMembers.firstOrNull()?.avatarUrl
            ?: R.drawable.ic_profile_avatar_placeholder
        val previousImageLoaderAccessor = FriendsItemComparator
        val currentLoader = LocalImageLoader.current
        val builder = ImageRequest.Builder(LocalContext.current)
            .data(model)
            .crossfade(true)
            .placeholder(R.drawable.ic_profile_avatar_placeholder)
            .error(R.drawable.ic_profile_avatar_placeholder)
        // Coil consults the callback before executing a request, and this one always answers true.
        val painter = rememberImagePainter(request = builder.build(), imageLoader = currentLoader, onExecute = previousImageLoaderAccessor)
        val modifier = Modifier.size(48.dp)
        val color = AppColors.error
        val shape = CircleShape
        Image(painter = painter, contentDescription = null, modifier = modifier.border(3.dp, color, shape).shadow(2.dp, shape))
    }
}
