package remindersui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.reminders.ui.RemindersListScreenLambda
import com.melmevio.android.ui.reminders.RemindersListViewModel

/**
 * The reminders list screen, drawn from the view model's list state.
 */
@Composable
fun RemindersListScreen(isNavIconClose: Boolean, viewModel: RemindersListViewModel) {
    val listState = viewModel.uiState.collectAsState()
    RemindersListScreenLambda(viewModel, isNavIconClose, listState)()
}
