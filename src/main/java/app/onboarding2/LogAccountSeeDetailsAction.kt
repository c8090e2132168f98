/*
 * Suspending step that records a sign-up event through the view model's analytics manager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun LogAccountSeeDetailsAction(viewModel: OnboardingViewModel) {

    viewModel.analyticsManager.trackSignUp()

}
