package app.mealdetail.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.melmevio.android.R
import app.ui.theme.AppColors

/** Bordered profile avatar that falls back to a placeholder when no image is set. */
class AvatarImageContent(
    private val userState: UserState,
) {
    @Composable
    operator fun invoke() {
        val modifier = Modifier
        val borderWidth = 2f
        val borderColor = AppColors.avatarBorderColor
        val shape = CircleShape
        // The box draws a 2-wide border in a circle shape, with a shadow of elevation 1 in that
        // same shape.
        val boxModifier = modifier.border(borderWidth.dp, borderColor, shape).shadow(1.dp, shape)
        val state = userState
        // Box layout holding the avatar image.
        Box(boxModifier) {
            // Throws ClassCastException unless userState is UserLoadedState. A null avatarUrl
            // falls back to the placeholder drawable.
            val avatarData: Any = (state as UserLoadedState).userData.avatarUrl ?: R.drawable.ic_profile_avatar_placeholder
            val profileAvatarPlaceholder = R.drawable.ic_profile_avatar_placeholder
            val executeCallback = ImageExecuteCallback.Default
            val painter = rememberImagePainter(
                data = avatarData,
                imageLoader = LocalImageLoader.current,
                onExecute = executeCallback,
            ) {
                crossfade(true)
                // The same placeholder goes to both placeholder and error, so every fallback
                // shows one image.
                placeholder(profileAvatarPlaceholder)
                error(profileAvatarPlaceholder)
                transformations(CircleCropTransformation())
            }
            // The image is 34 in size, and the 2 border width is applied to it as padding.
            val imageModifier = modifier.size(34.dp).padding(borderWidth.dp)
            val alignment = Alignment.Center
            Image(painter, null, imageModifier.align(alignment))
        }
    }
}
