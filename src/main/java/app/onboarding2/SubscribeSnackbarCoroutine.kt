/*
 * Shows a snackbar for a subscription flow and then clears the view model's invite code state.
 * When temporary is false, it shows a short snackbar with no action. When temporary is true, it
 * shows an indefinite snackbar that carries actionText.
 */
package app.onboarding2

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

/**
 * Coroutine block that shows a snackbar with optional action for subscription flows
 */
suspend fun SubscribeSnackbarCoroutine(
    temporary: Boolean,
    scaffoldState: ScaffoldState,
    content: String,
    actionText: String?,
    viewModel: SubscribeViewModel
) {
    if (!temporary) {
        scaffoldState.snackbarHostState.showSnackbar(content, null, SnackbarDuration.Short)
        viewModel.inviteCodeState.value = null
    } else {
        val snackbar = scaffoldState.snackbarHostState.showSnackbar(
            content,
            actionText,
            SnackbarDuration.Indefinite
        )

        // showSnackbar suspends until the snackbar is dismissed or its action is tapped. Only
        // ActionPerformed starts loadPageContent, which is launched through the view model.
        if (snackbar == SnackbarResult.ActionPerformed) {
            viewModel.launch { loadPageContent(viewModel) }
        }
        viewModel.inviteCodeState.value = null
    }
}
