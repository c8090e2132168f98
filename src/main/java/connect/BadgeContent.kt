/*
 * Renders the unread-message count as the badge's text.
 */
package connect

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Counts above 99 are capped, so 150 shows "99+" while 42 shows "42".
 */
@Composable
internal fun BadgeContent(state: ConnectMainViewState) = Text(
    text = if (state.unReadMessages > 99) "99+" else "${state.unReadMessages}",
)
