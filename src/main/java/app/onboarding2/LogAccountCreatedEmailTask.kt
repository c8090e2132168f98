/*
 * Suspending task that records a retry event through the view model's analytics manager.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class LogAccountCreatedEmailTask(
    private val viewModel: OnboardingViewModel
) {
    suspend fun run() {
        viewModel.analyticsManager.trackRetry()
    }
}
