/*
 * Stateless composable for one row of the reminders list. A text column sits on the left and an
 * on/off label on the right, with an optional divider underneath. Title and subtitle use the
 * Roboto family at 16 and 14 sp.
 */
package app.reminders.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melmevio.android.R
import comingsoon.AppFonts

/**
 * One reminder of the list: its time and message, whether it is on, and a divider below unless it
 * is the last row.
 */
@Composable
fun ReminderOptionRow(title: String, subTitle: String, enabled: Boolean, showDivider: Boolean) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the status label leaves, which keeps
            // the label at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, color = colorResource(R.color.text_dark_2), fontSize = 16.sp, fontFamily = AppFonts.robotoFontFamily)
                Text(subTitle, color = colorResource(R.color.text_hint), fontSize = 14.sp, fontFamily = AppFonts.robotoFontFamily)
            }
            // On shows reminder_on in the clickable colour; off shows settings_off in the hint
            // colour.
            Text(
                stringResource(if (enabled) R.string.reminder_on else R.string.settings_off),
                color = colorResource(if (enabled) R.color.clickable else R.color.text_hint),
                fontSize = 14.sp
            )
        }
        if (showDivider) {
            Divider()
        }
    }
}
