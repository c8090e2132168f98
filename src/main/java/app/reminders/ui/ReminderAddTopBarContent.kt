package app.reminders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import kotlin.jvm.internal.Lambda

class ReminderAddTopBarContent(
    val screenState: ReminderAddScreenState,
    val model: ReminderAddViewModel
) {
    @Composable
    operator fun invoke(topAppBarScope: RowScope) {
        val modifier = Modifier.fillMaxWidth(1.0f)
        val reminderScreenState = screenState
        val reminderScreenAction = model
        // The layout's scope goes into the sheet content. Its helpers callback stays inside
        // ConstraintLayout, so the sheet content gets an empty one as onDismiss.
        ConstraintLayout(modifier) {
            ReminderAddSheetLambda(this, 6, {}, reminderScreenState, reminderScreenAction)()
        }
    }
}
