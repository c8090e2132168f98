package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class SignOutCallback(
    private val viewModel: OnboardingViewModel,
    private val onComplete: () -> Unit,
) : () -> Unit {
    /**
     * onComplete runs as soon as the log is handed to launch.
     */
    override fun invoke() {
        viewModel.launch { logTrialSupportPressed(viewModel) }
        onComplete()
    }
}
