/*
 * Records the tutorial-complete analytics event; it suspends, so call it from a coroutine.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun logOnboardingAccountCreatedWithGoogle(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackTutorialComplete()
}
