package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Coroutine block that logs the onboarding terms login choice
 */
suspend fun LogTermsLoginCoroutine(viewModel: OnboardingViewModel, analytics: Boolean) {
    // Suspending, so it must be called from a coroutine.
    viewModel.analyticsManager.logOnboardingTermsLogin(analytics)
}
