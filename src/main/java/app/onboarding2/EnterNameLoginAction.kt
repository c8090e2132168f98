/*
 * Click action that passes trackSettingsOpen to the view model's launchLogger and then runs
 * onContinue in the same call.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal class EnterNameLoginAction(
    private val viewModel: OnboardingViewModel,
    private val onContinue: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.launchLogger { viewModel.analyticsManager.trackSettingsOpen() }
        onContinue()
    }
}
