/*
 * Draws the messages icon, and a small badge pinned to its top-end corner that shows the unread
 * count through BadgeContent.
 */
package connect

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.melmevio.android.R
import app.ui.theme.AppColors

@Composable
internal fun ConnectMessagesIcon(state: ConnectMainViewState) = Box {
    // With a null contentDescription, the icon itself gives accessibility services no label.
    Icon(
        painter = painterResource(id = R.drawable.ic_messages),
        contentDescription = null,
        tint = colorResource(id = R.color.text_dark_2),
    )

    // With zero unread messages the badge is left out entirely rather than showing 0.
    if (state.unReadMessages > 0)
        Badge(
            modifier = Modifier.align(Alignment.TopEnd),
            containerColor = AppColors.surface,
            contentColor = AppColors.error,
            content = { BadgeContent(state) },
        )
}
