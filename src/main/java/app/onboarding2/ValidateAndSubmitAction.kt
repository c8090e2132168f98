/*
 * Acts as a click-handler function object that runs submitIfComplete with the stored error state,
 * view model and success callback on each invocation.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class ValidateAndSubmitAction(
    private val errorState: MutableState<String>,
    private val viewModel: OnboardingViewModel,
    private val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        submitIfComplete(errorState, viewModel, onSuccess)
    }
}
