package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class SignOutCallback(
    private val viewModel: OnboardingViewModel,
    private val onComplete: () -> Unit,
) : () -> Unit {
    /**
     * onComplete runs as soon as the billingRepository call returns.
     */
    override fun invoke() {
        viewModel.billingRepository(LogTrialSupportCoroutine(viewModel, null))
        onComplete()
    }
}
