/*
 * Shows the onboarding view model's pending error message, if there is one, as a short snackbar,
 * and then clears it.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State

@Suppress("FunctionName")
internal suspend fun SignUpEmailSubmitCoroutine(fragment: SignUpFragment, snackbarHostState: State<SnackbarHostState>) {
    fragment.getOnboardingViewModel().errorMessage.value
        ?.let {
            snackbarHostState.value.showSnackbar(
                message = it,
                duration = SnackbarDuration.Short,
            )
        }
    // showSnackbar suspends until the snackbar is dismissed, so the error is cleared only
    // afterwards, and the same message will not show again.
    fragment.getOnboardingViewModel().clearError()
}
