/*
 * Draws a white TopAppBar whose row content is a ReminderAddTopBarContent, built again from the
 * current screen state and view model on each composition.
 */
package app.reminders.ui

import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import kotlin.jvm.internal.Lambda

/**
 * This lambda wraps ReminderAddTopBarContent as the content slot of a TopAppBar.
 */
class ReminderAddScreenLambda(
    val screenState: ReminderAddScreenState,
    val model: ReminderAddViewModel
) {
    @Composable
    operator fun invoke() {
        TopAppBar(backgroundColor = Color.White) {
            // The content object is called with the app bar's RowScope as its argument.
            ReminderAddTopBarContent(screenState, model)(this)
        }
    }
}
