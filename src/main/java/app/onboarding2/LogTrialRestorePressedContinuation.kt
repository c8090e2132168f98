/*
 * Extension on OnboardingViewModel that reports an app open through analyticsManager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun OnboardingViewModel.logTrialRestorePressed() {
    analyticsManager.trackAppOpen()
}
