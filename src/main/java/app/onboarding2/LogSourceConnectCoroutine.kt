package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Suspending call site for trackFilterApplied that bypasses launchLogger.
 */
internal suspend fun logSourceConnectCoroutine(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackFilterApplied()
}
