/*
 * Records an entry deletion through the onboarding view model's analytics manager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun LogSignUpLoginAction(onboardingViewModel: OnboardingViewModel) {
  onboardingViewModel.analyticsManager.trackEntryDeleted()
}
