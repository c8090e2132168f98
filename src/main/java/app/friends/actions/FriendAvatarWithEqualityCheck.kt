package app.friends.actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.drawing.Image
import app.drawing.border
import app.effects.shadow
import app.imageresult.ImageRequest
import app.layout.withSize
import app.painter.ImageLoaderOptions
import app.painter.rememberImageLoader
import app.painter.rememberImagePainter
import app.shape.AppShapes
import app.ui.theme.AppColors
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendListEntry
import com.melmevio.shared.firebase.data.FriendListItem
import kotlin.jvm.internal.Lambda

class FriendAvatarWithEqualityCheck(
    private val friendEntry: FriendListEntry
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Parsed as ((changed and 0xb) xor 0x2) != 0. With changed = 0x2 this gives 0, so the body
        // is skipped when the composer allows skipping.
        if (changed and 0xb xor 0x2 != 0 || !composer.skipping) {
            // Throws ClassCastException if the entry is not a FriendListItem. No members or a null
            // avatar URL falls back to the placeholder drawable.
            val model = (friendEntry as FriendListItem).friendListMembers.firstOrNull()?.avatarUrl
                ?: R.drawable.ic_profile_avatar_placeholder
            val previousImageLoaderAccessor = FriendsItemEqualityCheck
            // Each start must be matched by an end in reverse order. The two end calls below close
            // these groups.
            composer.startReplaceableGroup(604400049)
            val currentLoader = rememberImageLoader(ImageLoaderOptions.DEFAULT, composer)
            composer.startReplaceableGroup(604401818)
            // The placeholder is shown both while loading and on error.
            val builder = ImageRequest.Builder(composer.consume(LocalContext))
                .data(model)
                .crossfade(true)
                .placeholder(R.drawable.ic_profile_avatar_placeholder)
                .error(R.drawable.ic_profile_avatar_placeholder)
            val painter = rememberImagePainter(data = builder.build(), imageLoader = currentLoader, previousImageLoaderAccessor = previousImageLoaderAccessor, composer = composer, changed = 0x0)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val modifier = Modifier.withSize(48)
            val color = AppColors.error
            val shape = AppShapes.avatar
            // Because the content description is null, accessibility services do not announce this
            // image.
            Image(painter = painter, contentDescription = null, modifier = modifier.border(3, color, shape).shadow(2, shape), composer = composer, changed = 0x30)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
