/*
 * Shows the current user's avatar as a circle-cropped image inside a bordered, shadowed circle.
 * Coil loads it from the URL held by the loaded comment state.
 */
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.melmevio.android.R
import app.ui.theme.AppColors

@Composable
internal fun AvatarContent(state: MealCommentUiState) {
    val modifier = Modifier
        .border(width = 2.dp, color = AppColors.error, shape = CircleShape)
        .shadow(elevation = 1.dp, shape = CircleShape)
    Box(modifier = modifier) {
        // Any state other than MealCommentLoadedState throws a ClassCastException here.
        val loadedState = state as MealCommentLoadedState
        val painter = rememberImagePainter(
            request = ImageRequest.Builder(LocalContext.current)
                .data(loadedState.currentUserData.avatarUrl ?: R.drawable.ic_profile_avatar_placeholder)
                .crossfade(true)
                .placeholder(R.drawable.ic_profile_avatar_placeholder)
                .error(R.drawable.ic_profile_avatar_placeholder)
                .transformations(CircleCropTransformation())
                .build(),
            onExecute = { _, _ -> true }
        )
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(34.dp)
                .padding(2.dp)
                .align(Alignment.Center)
        )
    }
}
