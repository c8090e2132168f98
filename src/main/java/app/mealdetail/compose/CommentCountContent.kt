package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R
import app.ui.theme.AppColors

/** Comments icon, with a badge dot when the loaded meal has new comments. */
class CommentCountContent(
    private val commentState: CommentState,
) {
    @Composable
    operator fun invoke() {
        val state = commentState
        // Box layout holding the icon and the badge.
        val modifier = Modifier
        Box(modifier) {
            val icon = painterResource(R.drawable.ic_comments)
            // The icon is 32 in size and tinted with the content colour.
            Icon(icon, null, modifier.size(32.dp), AppColors.contentColor)
            // Throws ClassCastException unless commentState is LoadedCommentState.
            val loadedState = state as LoadedCommentState
            // The badge needs both new comments and commenting enabled. If either is false, only
            // the icon is drawn.
            if (loadedState.mealData.hasNewComments && loadedState.mealEntry.isCommentingEnabled()) {
                // The 8-size dot is a circle, the same shape as the avatar border.
                val badgeModifier = modifier.size(8.dp).background(AppColors.badgeColor, CircleShape)
                val alignment = Alignment.BottomEnd
                Box(badgeModifier.align(alignment))
            }
        }
    }
}
