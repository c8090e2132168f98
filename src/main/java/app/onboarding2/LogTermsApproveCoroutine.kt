package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Coroutine block that logs the onboarding terms approval
 */
suspend fun LogTermsApproveCoroutine(viewModel: OnboardingViewModel, terms: Boolean) {
    // Suspending, so it must be called from a coroutine.
    viewModel.analyticsManager.logOnboardingTermsApprove(terms)
}
