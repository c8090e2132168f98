/*
 * Shows mockEmail in a short snackbar and clears the view model's error only afterwards, because
 * showSnackbar suspends until the snackbar is dismissed.
 */
package app.onboarding2

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel

internal suspend fun showSignUpEmailMessage(scaffoldState: ScaffoldState, mockEmail: String, viewModel: SignUpEmailViewModel) {
    scaffoldState.snackbarHostState.showSnackbar(
        message = mockEmail,
        duration = SnackbarDuration.Short,
    )
    viewModel.error.value = null
}
