/*
 * Builds the send button slot of the comment input bar. When the message text is not blank, it
 * renders a tappable circle whose click is a SubmitCommentClick built from the message state,
 * change callback, keyboard controller, scope and list scroll state. Otherwise it renders the same
 * icon on a different background with no click handler.
 */
package app.mealdetail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.melmevio.android.R
import kotlinx.coroutines.CoroutineScope

internal fun messageInputBar(
    messageState: MutableState<String>,
    onMessageChange: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    scrollState: LazyListState,
): @Composable () -> Unit = {
    if (!CommentsContent.getStateText(messageState).isBlank()) {
        // A new SubmitCommentClick is created each time this branch composes, so it captures the
        // current parameters.
        val onClick = SubmitCommentClick(
            onMessageChange = onMessageChange,
            keyboardController = keyboardController,
            scope = scope,
            messageState = messageState,
            scrollState = scrollState,
        )
        // Clipping to CircleShape before background and clickable keeps both the fill and the
        // touch ripple round.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(AppColors.onTertiary)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The padding insets the glyph 2dp from the top and 3dp from the end inside the 32dp
            // circle.
            Icon(
                painter = painterResource(id = R.drawable.ic_send_new_message),
                contentDescription = null,
                modifier = Modifier.size(32.dp).padding(top = 2.dp, end = 3.dp),
                tint = AppColors.error,
            )
        }
    } else {
        // Inactive look: an onPrimary background and no clickable modifier, so taps do nothing.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(AppColors.onPrimary),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_send_new_message),
                contentDescription = null,
                modifier = Modifier.size(32.dp).padding(top = 2.dp, end = 3.dp),
                tint = AppColors.error,
            )
        }
    }
}
