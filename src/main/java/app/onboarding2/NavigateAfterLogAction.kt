/*
 * Click action that passes trackTrialStart to the view model's launchLogger first and only then
 * runs onNavigate.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal class NavigateAfterLogAction(
    private val viewModel: OnboardingViewModel,
    private val onNavigate: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.launchLogger { viewModel.analyticsManager.trackTrialStart() }
        onNavigate()
    }
}
