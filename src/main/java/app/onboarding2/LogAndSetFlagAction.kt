/*
 * Click action that hands trackTrialLogout to the view model's launchLogger, then sets the shared
 * flag to true, which recomposes its readers.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal class LogAndSetFlagAction(
    private val viewModel: OnboardingViewModel,
    private val flagState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.launchLogger { viewModel.analyticsManager.trackTrialLogout() }
        flagState.value = true
    }
}
