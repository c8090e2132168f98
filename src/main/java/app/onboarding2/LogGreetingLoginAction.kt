/*
 * Records a session end through the onboarding view model's analytics manager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun LogGreetingLoginAction(onboardingViewModel: OnboardingViewModel) {
  onboardingViewModel.analyticsManager.trackSessionEnd()
}
