/*
 * A suspend callback that records a logout analytics event through the view model's analytics
 * manager when invoked.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class TrialLogoutLogger(private val viewModel: OnboardingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsManager.trackLogout()
    }
}
