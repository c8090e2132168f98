package remindersui

import androidx.compose.runtime.Composable
import app.reminders.ui.IdleState
import app.reminders.ui.ReminderAddScreenContent
import app.reminders.ui.ReminderCreate
import app.reminders.ui.ReminderLoaded
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime

/**
 * The reminder add screen. The form shows once the reminder is loaded or created; each field is
 * read from the current state.
 */
@Composable
fun ReminderAddScreen(viewModel: ReminderAddViewModel) {
    val screenState = viewModel.uiState.value
    val enabledState = lazy {
        when (screenState) {
            is ReminderCreate -> screenState.active
            is ReminderLoaded -> screenState.active
            IdleState -> false
        }
    }
    val typeState = lazy {
        when (screenState) {
            is ReminderCreate -> screenState.reminderType
            is ReminderLoaded -> screenState.reminderType
            IdleState -> ReminderType.Timer
        }
    }
    val timeState = lazy {
        when (screenState) {
            is ReminderCreate -> screenState.time
            is ReminderLoaded -> screenState.time
            IdleState -> LocalTime.MIDNIGHT
        }
    }
    val messageState = lazy {
        when (screenState) {
            is ReminderCreate -> screenState.description
            is ReminderLoaded -> screenState.description
            IdleState -> ""
        }
    }
    ReminderAddScreenContent(
        screenState = screenState,
        viewModel = viewModel,
        showContent = screenState != IdleState,
        enabledState = enabledState,
        typeState = typeState,
        timeState = timeState,
        messageState = messageState
    )
}
