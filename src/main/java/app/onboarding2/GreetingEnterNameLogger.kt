/*
 * Suspending hook that records the onboarding-start event through the view model's analytics
 * manager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal suspend fun logOnboardingGreetingEnterName(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackOnboardingStart()
}
