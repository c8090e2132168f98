/*
 * A suspend block for a coroutine launch that reports onboarding start with the given intention
 * through the view model's analytics manager; the scope argument is ignored.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.CoroutineScope

class LogIntentionSelectContinuation(
    private val model: OnboardingViewModel,
    private val intention: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.analyticsManager.trackOnboardingStart(intention)
    }
}
