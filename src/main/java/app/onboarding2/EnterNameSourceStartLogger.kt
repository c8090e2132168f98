package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Reports only trackOnboardingSkip through the view model's analytics manager.
 */
internal suspend fun logOnboardingEnterYourNameSourceStart(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackOnboardingSkip()
}
