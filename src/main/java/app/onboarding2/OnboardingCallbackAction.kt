package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * The logger is handed to launch before onFinished is called, so the two steps always
 * happen in that order.
 */
internal class OnboardingCallbackAction(
    private val onboardingViewModel: OnboardingViewModel,
    private val onFinished: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onboardingViewModel.launch { logOnboardingGreetingEnterName(onboardingViewModel) }
        onFinished()
    }
}
