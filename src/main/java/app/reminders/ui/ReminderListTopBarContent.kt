package app.reminders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.ComposeViews
import com.melmevio.android.R
import com.melmevio.android.ui.reminders.RemindersListViewModel
import comingsoon.AppFonts

/**
 * Top bar content made of three rows in order: the icon button, the weighted title, then a fixed
 * trailing box.
 */
class ReminderListTopBarContent(
    private val viewModel: RemindersListViewModel,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(topAppBarContainerScope: RowScope) {
        // Leading row holding the icon button
        // The first and third rows use this modifier as is; the title row derives its modifier
        // from it.
        val modifier = Modifier
        Row(modifier) {
            // The button action is RemindersRefreshAction, and its content is
            // CloseIconContent(enabled). Here enabled reaches only that content.
            IconButton(RemindersRefreshAction(viewModel)) {
                CloseIconContent(enabled)()
            }
        }

        // Weighted row holding the title
        val modifier2 = with(topAppBarContainerScope) { modifier.weight(1.0f) }
        // Unlike the other two rows, this one has its own arrangement.
        Row(modifier2, horizontalArrangement = Arrangement.Center) {
            val title = stringResource(R.string.pref_reminders_title)
            val fontWeight = FontWeight.Medium
            val fontFamily = AppFonts.robotoFontFamily
            // The title uses size 18, the roboto family and the text_dark_2 color.
            val fontSize = 18.sp
            Text(
                title,
                Modifier,
                colorResource(R.color.text_dark_2),
                fontSize,
                null,
                fontWeight,
                fontFamily,
            )
        }

        // Trailing row holding a fixed-size box
        Row(modifier) {
            // A 48.0f box with no action fills the trailing slot.
            ComposeViews.emptyBox(modifier.width(48.0f.dp))
        }
    }
}
