package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Reports only trackForegrounded through the view model's analytics manager.
 */
internal suspend fun logOnboardingEnterYourNameSourceLink(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackForegrounded()
}
