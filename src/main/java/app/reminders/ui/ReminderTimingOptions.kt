/*
 * Stateless composable of two text buttons in a full-width row, each passing its click straight to
 * the matching caller-supplied callback. Both labels come from string resources.
 */
package app.reminders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melmevio.android.R

/**
 * Bottom bar of the reminders list: add a reminder at a time of day, or one a while after a meal.
 */
@Composable
fun ReminderTimingOptions(onAddTimer: () -> Unit, onAddInterval: () -> Unit) {
    // SpaceEvenly puts equal gaps before, between and after the two buttons.
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Both buttons tint their text with the clickable colour resource rather than the theme's
        // button colour.
        TextButton(onClick = onAddTimer) {
            Text(stringResource(R.string.reminder_add_timer), color = colorResource(R.color.clickable))
        }
        TextButton(onClick = onAddInterval) {
            Text(stringResource(R.string.reminder_add_interval), color = colorResource(R.color.clickable))
        }
    }
}
