/*
 * Adds an OnboardingViewModel extension that reports a share-start event through analyticsManager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

suspend fun OnboardingViewModel.LogShowFriendSourceCodeInputCoroutine() {
    analyticsManager.trackShareStart()
}
