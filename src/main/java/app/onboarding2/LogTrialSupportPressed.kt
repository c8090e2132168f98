/*
 * Reports the trial support press to analytics as an upload-start event.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal suspend fun logTrialSupportPressed(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackUploadStart()
}
