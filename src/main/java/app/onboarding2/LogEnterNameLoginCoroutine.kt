/*
 * Suspending form of the trackSettingsOpen call, for use inside a coroutine.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal suspend fun logEnterNameLoginCoroutine(viewModel: OnboardingViewModel) {
    viewModel.analyticsManager.trackSettingsOpen()
}
