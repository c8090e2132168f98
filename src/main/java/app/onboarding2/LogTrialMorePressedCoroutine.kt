/*
 * Forwards to the view model's analytics manager by calling trackShareComplete.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal suspend fun OnboardingViewModel.logTrialMorePressed() {
    analyticsManager.trackShareComplete()
}
