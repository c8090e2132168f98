/*
 * Shows the view model's error message, which must be non-null, in a short snackbar. The error is
 * cleared only after the suspending call returns on dismissal.
 */
package app.onboarding2

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun showErrorSnackbarJob(snackbarHostState: ScaffoldState, viewModel: OnboardingViewModel) {
    snackbarHostState.snackbarHostState.showSnackbar(viewModel.errorMessage.value!!, duration = SnackbarDuration.Short)
    viewModel.clearError()
}
