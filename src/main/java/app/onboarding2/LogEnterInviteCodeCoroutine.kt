/*
 * Suspending helper whose only work is calling trackLogin on the onboarding view model's
 * analyticsManager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

internal suspend fun logEnterInviteCodeCoroutine(model: OnboardingViewModel) {
    model.analyticsManager.trackLogin()
}
